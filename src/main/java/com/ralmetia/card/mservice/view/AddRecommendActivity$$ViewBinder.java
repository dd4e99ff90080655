/*
 * Binds AddRecommendActivity's views and clicks. bind finds each required view in source by id and
 * casts it into the matching field on the target. It also gives the menu text, the submit button
 * and the back view a click listener that forwards to onViewClicked. unbind clears the fields so
 * the target no longer holds the views. bind must run before any bound field is used.
 */
package com.ralmetia.card.mservice.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;
import com.ralmetia.card.common.widget.MyGridView;

public class AddRecommendActivity$$ViewBinder<T extends AddRecommendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so a
        // missing view shows up at bind time.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = finder.castView(view, R.id.tvMenu, "field 'tvMenu'");
        // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.etContact, "field 'etContact'");
        target.etContact = finder.castView(view, R.id.etContact, "field 'etContact'");
        view = finder.findRequiredView(source, R.id.gvImage, "field 'gvImage'");
        target.gvImage = finder.castView(view, R.id.gvImage, "field 'gvImage'");
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view gets only a click listener and no field, which is why unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvMenu = null;
        target.etContent = null;
        target.tvNum = null;
        target.etContact = null;
        target.gvImage = null;
        target.btnSubmit = null;
    }
}

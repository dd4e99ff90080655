/*
 * Looks up each view the turnover detail screen needs by id and stores it in that activity's
 * fields, then sends clicks on the back button and both tab containers to its single onViewClicked
 * handler. bind must run after the layout is set, because every lookup is required and fails when
 * the id is absent. unbind later clears the six view fields so the activity no longer holds those
 * views.
 */
package com.ralmetia.card.home.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class TurnoverDetailActivity$$ViewBinder<T extends com.ralmetia.card.home.view.TurnoverDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from source, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvTab1, "field 'tvTab1'");
        target.tvTab1 = finder.castView(view, R.id.tvTab1, "field 'tvTab1'");
        view = finder.findRequiredView(source, R.id.vTab1, "field 'vTab1'");
        target.vTab1 = view;
        view = finder.findRequiredView(source, R.id.tvTab2, "field 'tvTab2'");
        target.tvTab2 = finder.castView(view, R.id.tvTab2, "field 'tvTab2'");
        view = finder.findRequiredView(source, R.id.vTab2, "field 'vTab2'");
        target.vTab2 = view;
        view = finder.findRequiredView(source, R.id.lvData, "field 'lvData'");
        target.lvData = finder.castView(view, R.id.lvData, "field 'lvData'");
        view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
        // Each listener is debounced, so a rapid second tap is dropped before it reaches
        // onViewClicked. All three listeners share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llTab1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llTab2, "method 'onViewClicked'");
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
        target.tvTab1 = null;
        target.vTab1 = null;
        target.tvTab2 = null;
        target.vTab2 = null;
        target.lvData = null;
    }
}

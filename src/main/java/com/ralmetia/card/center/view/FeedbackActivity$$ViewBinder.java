/*
 * Attaches FeedbackActivity's views from a ButterKnife source and removes the references again on
 * unbind. bind looks up each required view by id, casts it to the type of its field and stores it
 * on the target. It also routes clicks on tvMenu, btnSubmit and tvBack to the activity's single
 * onViewClicked handler through debouncing listeners. The description strings name the field or
 * method that a failed lookup or cast concerns.
 */
package com.ralmetia.card.center.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(
                finder.findRequiredView(source, R.id.tvTitle,
                        "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        // tvMenu is looked up only once, so the stored field and the click handler refer to the
        // same view instance.
        View view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
        target.tvMenu = finder.castView(
                view, R.id.tvMenu,
                "field 'tvMenu'");
        // A debouncing listener ignores rapid repeat taps, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etContent = finder.castView(
                finder.findRequiredView(source, R.id.etContent,
                        "field 'etContent'"), R.id.etContent, "field 'etContent'");
        target.tvNum = finder.castView(
                finder.findRequiredView(source, R.id.tvNum,
                        "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
        target.etContact = finder.castView(
                finder.findRequiredView(source, R.id.etContact,
                        "field 'etContact'"), R.id.etContact, "field 'etContact'");
        target.gvImage = finder.castView(
                finder.findRequiredView(source, R.id.gvImage,
                        "field 'gvImage'"), R.id.gvImage, "field 'gvImage'");
        // btnSubmit is handled the same way as tvMenu: one lookup feeds both the field and the
        // click listener.
        View view2 = finder
                .findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(
                view2, R.id.btnSubmit,
                "field 'btnSubmit'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // tvBack is bound only to the handler and has no field, so unbind has nothing to clear for
        // it.
        View view3 = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    /**
     * Only the field references are cleared here; the click listeners set in bind stay on the
     * views.
     */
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

/*
 * Attaches FeedbackListActivity's title, list and refresh layout from a ButterKnife source and
 * clears them on unbind. bind looks up each required view by id, casts it to the type of its field
 * and stores it. tvBack is given only a debouncing click listener that calls the activity's
 * onViewClicked.
 */
package com.ralmetia.card.center.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class FeedbackListActivity$$ViewBinder<T extends FeedbackListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(
                finder.findRequiredView(source, R.id.tvTitle,
                        "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.lvData = finder.castView(
                finder.findRequiredView(source, R.id.lvData,
                        "field 'lvData'"), R.id.lvData, "field 'lvData'");
        target.refreshlayout = finder.castView(
                finder.findRequiredView(source, R.id.refreshlayout,
                        "field 'refreshlayout'"), R.id.refreshlayout, "field 'refreshlayout'");

        // tvBack is not stored in a field, so unbind has nothing to clear for it.
        View view3 = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.lvData = null;
        target.refreshlayout = null;
    }
}

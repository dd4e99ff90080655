/*
 * Attaches FeedbackDetailActivity's views from a ButterKnife source and clears them on unbind.
 * bind looks up each required view by id, casts it to the type of its field and stores it. Only
 * tvBack gets a click listener, a debouncing one that calls the activity's onViewClicked. The
 * description strings name the field or method that a failed lookup concerns.
 */
package com.ralmetia.card.center.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class FeedbackDetailActivity$$ViewBinder<T extends FeedbackDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(
                finder.findRequiredView(source, R.id.tvTitle,
                        "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvName = finder.castView(
                finder.findRequiredView(source, R.id.tvName,
                        "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvPhone = finder.castView(
                finder.findRequiredView(source, R.id.tvPhone,
                        "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
        target.tvTime = finder.castView(
                finder.findRequiredView(source, R.id.tvTime,
                        "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.tvContent = finder.castView(
                finder.findRequiredView(source, R.id.tvContent,
                        "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
        target.gvImage = finder.castView(
                finder.findRequiredView(source, R.id.gvImage,
                        "field 'gvImage'"), R.id.gvImage, "field 'gvImage'");

        // tvBack has no field, only a handler, so unbind clears nothing for it.
        View view3 = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    /**
     * Only the field references are cleared; the tvBack listener stays attached to its view.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.tvContent = null;
        target.gvImage = null;
    }
}

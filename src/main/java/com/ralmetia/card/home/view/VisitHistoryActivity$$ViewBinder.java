/*
 * Binds the visit history screen's title, list and refresh layout into that activity's fields and
 * sends clicks on the title and back button to its onViewClicked. Every lookup is required, so
 * bind fails if the layout lacks any of these ids. unbind clears only the three view fields.
 */
package com.ralmetia.card.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class VisitHistoryActivity$$ViewBinder<T extends com.ralmetia.card.home.view.VisitHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title is both a bound field and a click source, so one lookup serves both, and its
        // error text names both.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lvData, "field 'lvData'");
        target.lvData = finder.castView(view, R.id.lvData, "field 'lvData'");
        view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
        target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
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
        target.lvData = null;
        target.refreshlayout = null;
    }
}

/*
 * Connects the views of the repair-record screen to the activity's fields and sends clicks to its
 * handler. bind finds each view by id in the source, casts it to the field's type and stores it on
 * the target. It then attaches click listeners to the back button and both tab rows, and all three
 * call onViewClicked. unbind clears the stored view fields.
 */
package com.ralmetia.card.mservice.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairRecActivity$$ViewBinder<T extends RepairRecActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout has no view with this id,
    // so every bound id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTab1, "field 'tvTab1'");
    target.tvTab1 = finder.castView(view, R.id.tvTab1, "field 'tvTab1'");
    view = finder.findRequiredView(source, R.id.vTab1, "field 'vTab1'");
    // The underline fields are plain View, so the found view is stored without a cast.
    target.vTab1 = view;
    view = finder.findRequiredView(source, R.id.tvTab2, "field 'tvTab2'");
    target.tvTab2 = finder.castView(view, R.id.tvTab2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.vTab2, "field 'vTab2'");
    target.vTab2 = view;
    view = finder.findRequiredView(source, R.id.lvData, "field 'lvData'");
    target.lvData = finder.castView(view, R.id.lvData, "field 'lvData'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops a click that comes right after another, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTab1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTab2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to their views.
    target.tvTitle = null;
    target.tvTab1 = null;
    target.vTab1 = null;
    target.tvTab2 = null;
    target.vTab2 = null;
    target.lvData = null;
    target.refreshlayout = null;
  }
}

/*
 * Connects RunoffRecActivity's title, list and refresh-layout fields to the source layout and
 * sends tvBack taps to onViewClicked through a debounced listener. unbind resets those three
 * fields to null.
 */
package com.ralmetia.card.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;
import com.ralmetia.card.common.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RunoffRecActivity$$ViewBinder<T extends RunoffRecActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lvData, "field 'lvData'");
    target.lvData = finder.castView(view, R.id.lvData, "field 'lvData'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    // tvBack has no field and is looked up only to attach the listener, but it is still required:
    // a layout without it makes bind fail.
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

/*
 * Connects MessActivity's layout to its fields and its click handler. bind looks up eight views by
 * id in source and stores them on the target. It gives tvMenu, tvBack, llTab1 and llTab2 click
 * listeners that call target.onViewClicked, which switches on the view id. A missing id or a view
 * of the wrong class fails inside bind with the quoted description, and unbind nulls only the
 * eight fields.
 */
package com.ralmetia.card.home.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessActivity$$ViewBinder<T extends MessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // tvMenu is both stored and made clickable, so its description names both the field and the
    // method.
    view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = finder.castView(view, R.id.tvMenu, "field 'tvMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTab1, "field 'tvTab1'");
    target.tvTab1 = finder.castView(view, R.id.tvTab1, "field 'tvTab1'");
    view = finder.findRequiredView(source, R.id.vTab1, "field 'vTab1'");
    // vTab1 and vTab2 are plain View fields, so the views are stored without a cast.
    target.vTab1 = view;
    view = finder.findRequiredView(source, R.id.tvTab2, "field 'tvTab2'");
    target.tvTab2 = finder.castView(view, R.id.tvTab2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.vTab2, "field 'vTab2'");
    target.vTab2 = view;
    view = finder.findRequiredView(source, R.id.lvData, "field 'lvData'");
    target.lvData = finder.castView(view, R.id.lvData, "field 'lvData'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    // tvBack, llTab1 and llTab2 only receive listeners; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTab1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTab2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvTab1 = null;
    target.vTab1 = null;
    target.tvTab2 = null;
    target.vTab2 = null;
    target.lvData = null;
    target.refreshlayout = null;
  }
}

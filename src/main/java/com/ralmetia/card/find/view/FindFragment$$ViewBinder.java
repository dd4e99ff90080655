/*
 * Binds the views of a FindFragment by id from the given source into its fields. Clicks on the
 * publish icon, the more label and llYq go to the fragment's onViewClicked through debouncing
 * listeners, and unbind clears the fields again.
 */
package com.ralmetia.card.find.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;
import com.ralmetia.card.common.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vzw is kept as a plain View, so no cast is done. In the fragment, initTopBar changes only
    // its height and visibility.
    view = finder.findRequiredView(source, R.id.vzw, "field 'vzw'");
    target.vzw = view;
    view = finder.findRequiredView(source, R.id.tvYqName, "field 'tvYqName'");
    target.tvYqName = finder.castView(view, R.id.tvYqName, "field 'tvYqName'");
    view = finder.findRequiredView(source, R.id.ivPublish, "field 'ivPublish' and method 'onViewClicked'");
    target.ivPublish = finder.castView(view, R.id.ivPublish, "field 'ivPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gvTopics, "field 'gvTopics'");
    target.gvTopics = finder.castView(view, R.id.gvTopics, "field 'gvTopics'");
    view = finder.findRequiredView(source, R.id.lvData, "field 'lvData'");
    target.lvData = finder.castView(view, R.id.lvData, "field 'lvData'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    // llYq gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llYq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Reached from the fragment's onDestroyView through ButterKnife.unbind. Afterwards these
    // fields read null, which the fragment's null checks on refreshlayout rely on.
    target.vzw = null;
    target.tvYqName = null;
    target.ivPublish = null;
    target.tvMore = null;
    target.gvTopics = null;
    target.lvData = null;
    target.refreshlayout = null;
  }
}

/*
 * Connects HomeFragment's layout to its fields and its click handler. bind looks up ten views by
 * id in source and stores them in the target's fields. It then gives eight more views click
 * listeners, and each listener calls target.onViewClicked, which tells the views apart by id. bind
 * has to run before the fragment touches any of these fields.
 */
package com.ralmetia.card.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zxun.rollviewpager.RollPagerView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the description string, when the id is absent from the
    // layout. A layout edit that drops any of these ids therefore breaks bind rather than leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    // castView casts to the field's declared type, so a view of another class under this id fails
    // here with the same description.
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    view = finder.findRequiredView(source, R.id.llTop, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.llTop, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.vzw, "field 'vzw'");
    // vzw is declared as a plain View, so the view is stored without a cast.
    target.vzw = view;
    view = finder.findRequiredView(source, R.id.tvYqName, "field 'tvYqName'");
    target.tvYqName = finder.castView(view, R.id.tvYqName, "field 'tvYqName'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.rollpagerview, "field 'rollpagerview'");
    target.rollpagerview = finder.castView(view, R.id.rollpagerview, "field 'rollpagerview'");
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.viewFlipper, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.tvSum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tvSum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
    // These eight ids are looked up only to receive listeners and are kept in no field, so their
    // descriptions name the method instead.
    view = finder.findRequiredView(source, R.id.llYq, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until a handled click has finished, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlMessage, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCarPos, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCarFee, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llVisitorInvite, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llVisitorRec, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llOpen, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llLeave, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs through ButterKnife.unbind in HomeFragment.onDestroyView. Afterwards tvSum, viewFlipper,
   * refreshlayout and llTop read null, and HomeFragment's late callbacks test for that. Only the
   * fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.refreshlayout = null;
    target.llTop = null;
    target.vzw = null;
    target.tvYqName = null;
    target.tvMessage = null;
    target.rollpagerview = null;
    target.viewFlipper = null;
    target.tvSum = null;
    target.tvTotal = null;
  }
}

/*
 * Connects a VisitorInviteDetail2Activity to its layout. bind looks up each required view in the
 * source, casts it into the target's matching field, and sends clicks on six views to the target's
 * onViewClicked. unbind clears the fields. A view that is both a field and clickable is looked up
 * once, and the same View is used for the cast and for the listener.
 */
package com.ralmetia.card.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class VisitorInviteDetail2Activity$$ViewBinder<T extends VisitorInviteDetail2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from the source makes findRequiredView fail with an error naming the quoted
   * field or method, so the target's layout must contain all of them.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // tvMenu is both kept as a field and made clickable. The description names both uses, so an
    // error for a missing view reports both.
    view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = finder.castView(view, R.id.tvMenu, "field 'tvMenu'");
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvCarNo, "field 'tvCarNo'");
    target.tvCarNo = finder.castView(view, R.id.tvCarNo, "field 'tvCarNo'");
    view = finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tvCompany, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvReason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tvReason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.llComeIn, "field 'llComeIn'");
    target.llComeIn = finder.castView(view, R.id.llComeIn, "field 'llComeIn'");
    // Tapping the entry photo goes to onViewClicked, which opens a preview of the stored entry
    // photo URL.
    view = finder.findRequiredView(source, R.id.ivImageIn, "field 'ivImageIn' and method 'onViewClicked'");
    target.ivImageIn = finder.castView(view, R.id.ivImageIn, "field 'ivImageIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNameIn, "field 'tvNameIn'");
    target.tvNameIn = finder.castView(view, R.id.tvNameIn, "field 'tvNameIn'");
    view = finder.findRequiredView(source, R.id.tvTimeIn, "field 'tvTimeIn'");
    target.tvTimeIn = finder.castView(view, R.id.tvTimeIn, "field 'tvTimeIn'");
    view = finder.findRequiredView(source, R.id.llComeOut, "field 'llComeOut'");
    target.llComeOut = finder.castView(view, R.id.llComeOut, "field 'llComeOut'");
    // The exit photo is wired the same way as the entry photo.
    view = finder.findRequiredView(source, R.id.ivImageOut, "field 'ivImageOut' and method 'onViewClicked'");
    target.ivImageOut = finder.castView(view, R.id.ivImageOut, "field 'ivImageOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNameOut, "field 'tvNameOut'");
    target.tvNameOut = finder.castView(view, R.id.tvNameOut, "field 'tvNameOut'");
    view = finder.findRequiredView(source, R.id.tvTimeOut, "field 'tvTimeOut'");
    target.tvTimeOut = finder.castView(view, R.id.tvTimeOut, "field 'tvTimeOut'");
    // Both buttons are stored as fields and also forward their clicks. onViewClicked tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.btnReInvite, "field 'btnReInvite' and method 'onViewClicked'");
    target.btnReInvite = finder.castView(view, R.id.btnReInvite, "field 'btnReInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDetail, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = finder.castView(view, R.id.btnDetail, "field 'btnDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBack has no field, only a click handler, which is why unbind does not list it.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all nineteen bound fields. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCarNo = null;
    target.tvCompany = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvReason = null;
    target.llComeIn = null;
    target.ivImageIn = null;
    target.tvNameIn = null;
    target.tvTimeIn = null;
    target.llComeOut = null;
    target.ivImageOut = null;
    target.tvNameOut = null;
    target.tvTimeOut = null;
    target.btnReInvite = null;
    target.btnDetail = null;
  }
}

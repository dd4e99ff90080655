/*
 * Connects RenewActivity's layout to its fields and its click handling. bind looks up each view by
 * id in source, casts it to the field's type and stores it on target. It also attaches a
 * debouncing click listener to tvMenu, tvClear, tvPlus, tvMinus, tvRule, llWeixin, llAlipay,
 * btnRenew and tvBack, and each listener forwards the clicked view to onViewClicked. bind must run
 * after the layout is set, because every lookup is required and fails when its id is absent.
 * unbind reverses only the field assignments; the listeners stay on the views.
 */
package com.ralmetia.card.center.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

/**
 * T is bounded by RenewActivity, so one binder serves that activity and any subclass. The binder
 * writes the fields directly, so they cannot be private in the activity.
 */
public class RenewActivity$$ViewBinder<T extends RenewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are searched for inside source, and the single local view is reused
   * for every lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error raised when the id is missing or the cast
    // fails; it does not change what gets bound.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // tvMenu is both stored and clickable, which is why its description names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = finder.castView(view, R.id.tvMenu, "field 'tvMenu'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // re-enable it posts after the first, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener here forwards to the same onViewClicked, which tells the views apart by
        // their id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tvPlate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tvPlate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = finder.castView(view, R.id.tvClear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPlus, "field 'tvPlus' and method 'onViewClicked'");
    target.tvPlus = finder.castView(view, R.id.tvPlus, "field 'tvPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // etNum gets no listener here, because the activity attaches its text watcher itself.
    view = finder.findRequiredView(source, R.id.etNum, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.etNum, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.tvMinus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = finder.castView(view, R.id.tvMinus, "field 'tvMinus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = finder.castView(view, R.id.tvRule, "field 'tvRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHTime, "field 'tvHTime'");
    target.tvHTime = finder.castView(view, R.id.tvHTime, "field 'tvHTime'");
    // rgType is only bound here; its checked-change listener is set in the activity.
    view = finder.findRequiredView(source, R.id.rgType, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rgType, "field 'rgType'");
    view = finder.findRequiredView(source, R.id.llWeixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = finder.castView(view, R.id.llWeixin, "field 'llWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llAlipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = finder.castView(view, R.id.llAlipay, "field 'llAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tvSum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.btnRenew, "field 'btnRenew' and method 'onViewClicked'");
    target.btnRenew = finder.castView(view, R.id.btnRenew, "field 'btnRenew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ivWeixin, "field 'ivWeixin'");
    target.ivWeixin = finder.castView(view, R.id.ivWeixin, "field 'ivWeixin'");
    view = finder.findRequiredView(source, R.id.ivAlipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.ivAlipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.tvCardType, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tvCardType, "field 'tvCardType'");
    // tvBack has a click handler but no field, so it is looked up only to attach the listener and
    // does not appear in unbind.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears only the fields that bind set, so the activity holds no view references afterwards; the
   * click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMenu = null;
    target.llContent = null;
    target.tvPlate = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvClear = null;
    target.tvPlus = null;
    target.etNum = null;
    target.tvMinus = null;
    target.tvRule = null;
    target.tvHTime = null;
    target.rgType = null;
    target.llWeixin = null;
    target.llAlipay = null;
    target.tvSum = null;
    target.btnRenew = null;
    target.ivWeixin = null;
    target.ivAlipay = null;
    target.tvCardType = null;
  }
}

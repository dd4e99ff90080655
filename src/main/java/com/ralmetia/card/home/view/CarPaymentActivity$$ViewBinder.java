/*
 * Attaches a CarPaymentActivity to its inflated layout. bind resolves each id from source with
 * findRequiredView, casts the view to the type of the matching activity field and stores it there.
 * For the eight ids listed in the activity's onViewClicked, it also installs a debouncing click
 * listener that passes the clicked view to that one handler, which branches on the view id. unbind
 * sets every bound field back to null, so the views can no longer be reached through the activity
 * after teardown. bind has to run after setContentView, since a missing id makes findRequiredView
 * fail with the description string passed alongside it.
 */
package com.ralmetia.card.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class CarPaymentActivity$$ViewBinder<T extends CarPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views that only display data are looked up and cast, with no listener attached.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // tvMenu is both stored and made clickable, so a single lookup serves the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = finder.castView(view, R.id.tvMenu, "field 'tvMenu'");
    // Debouncing collapses rapid repeated taps into one onViewClicked call, so a double tap does
    // not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llNone, "field 'llNone'");
    target.llNone = finder.castView(view, R.id.llNone, "field 'llNone'");
    view = finder.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = finder.castView(view, R.id.btnBind, "field 'btnBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llUnbind, "field 'llUnbind'");
    target.llUnbind = finder.castView(view, R.id.llUnbind, "field 'llUnbind'");
    // tvPlate through tvSum are the bill fields that onDetail and onActivityResult fill from a
    // CarInfo.
    view = finder.findRequiredView(source, R.id.tvPlate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tvPlate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTimeIn, "field 'tvTimeIn'");
    target.tvTimeIn = finder.castView(view, R.id.tvTimeIn, "field 'tvTimeIn'");
    view = finder.findRequiredView(source, R.id.tvHour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tvHour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tvMinute, "field 'tvMinute'");
    target.tvMinute = finder.castView(view, R.id.tvMinute, "field 'tvMinute'");
    view = finder.findRequiredView(source, R.id.tvSecond, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tvSecond, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.tvSum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tvSum, "field 'tvSum'");
    // The order-record and billing-rule links each forward to the same handler, which opens the
    // matching screen by id.
    view = finder.findRequiredView(source, R.id.tvOrderRec, "field 'tvOrderRec' and method 'onViewClicked'");
    target.tvOrderRec = finder.castView(view, R.id.tvOrderRec, "field 'tvOrderRec'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = finder.castView(view, R.id.tvRule, "field 'tvRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two channel rows are clickable containers. Their icons, ivWeixin and ivAlipay, are bound
    // separately below and only change image.
    view = finder.findRequiredView(source, R.id.llWeixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = finder.castView(view, R.id.llWeixin, "field 'llWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAlipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = finder.castView(view, R.id.llAlipay, "field 'llAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnPay forwards to onViewClicked, which calls pay to check plate, park and channel before
    // leaving.
    view = finder.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btnPay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers are bound without listeners. The activity only toggles their visibility,
    // and llContent is not otherwise used in the activity.
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ivWeixin, "field 'ivWeixin'");
    target.ivWeixin = finder.castView(view, R.id.ivWeixin, "field 'ivWeixin'");
    view = finder.findRequiredView(source, R.id.ivAlipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.ivAlipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.llPayInfo, "field 'llPayInfo'");
    target.llPayInfo = finder.castView(view, R.id.llPayInfo, "field 'llPayInfo'");
    view = finder.findRequiredView(source, R.id.llPayType, "field 'llPayType'");
    target.llPayType = finder.castView(view, R.id.llPayType, "field 'llPayType'");
    // tvBack has no field on the activity, so only its listener is installed and unbind leaves it
    // out.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the twenty-two view fields. The listeners remain on the views, so they must not fire
   * after the activity is gone.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMenu = null;
    target.llNone = null;
    target.btnBind = null;
    target.llUnbind = null;
    target.tvPlate = null;
    target.tvName = null;
    target.tvTimeIn = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvSum = null;
    target.tvOrderRec = null;
    target.tvRule = null;
    target.llWeixin = null;
    target.llAlipay = null;
    target.btnPay = null;
    target.llContent = null;
    target.ivWeixin = null;
    target.ivAlipay = null;
    target.llPayInfo = null;
    target.llPayType = null;
  }
}

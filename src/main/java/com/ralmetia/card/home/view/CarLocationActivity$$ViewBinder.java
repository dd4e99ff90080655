/*
 * Connects a CarLocationActivity to its inflated layout. bind looks up each view by resource id in
 * source, casts it to the type of the matching activity field and stores it there. Clicks on
 * tvMenu, btnBind and tvBack all go to the activity's single onViewClicked handler. unbind clears
 * the fields again. bind must run after the layout is set, because findRequiredView fails on a
 * missing id and uses the description string in its error.
 */
package com.ralmetia.card.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class CarLocationActivity$$ViewBinder<T extends CarLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = finder.castView(view, R.id.tvMenu, "field 'tvMenu'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap does
    // not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lvData, "field 'lvData'");
    target.lvData = finder.castView(view, R.id.lvData, "field 'lvData'");
    view = finder.findRequiredView(source, R.id.tvNone, "field 'tvNone'");
    target.tvNone = finder.castView(view, R.id.tvNone, "field 'tvNone'");
    view = finder.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = finder.castView(view, R.id.btnBind, "field 'btnBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llUnbind, "field 'llUnbind'");
    target.llUnbind = finder.castView(view, R.id.llUnbind, "field 'llUnbind'");
    // tvBack has no field on the activity. Only its click listener is wired, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls only the view fields. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvMenu = null;
    target.lvData = null;
    target.tvNone = null;
    target.btnBind = null;
    target.llUnbind = null;
  }
}

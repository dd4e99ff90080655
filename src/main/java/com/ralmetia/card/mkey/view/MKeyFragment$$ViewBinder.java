/*
 * Connects MKeyFragment's annotated view fields to the views in its layout, and sends clicks on
 * tvSetting and llYq to onViewClicked. bind looks up each id in the source view, casts it to the
 * field's type and stores it. unbind sets the same eight fields back to null so the fragment stops
 * holding the views, while the click listeners stay on the views themselves.
 */
package com.ralmetia.card.mkey.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;
import com.ralmetia.card.common.widget.MViewPager;

public class MKeyFragment$$ViewBinder<T extends MKeyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the message names the
    // field, so the layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.vzw, "field 'vzw'");
    target.vzw = view;
    view = finder.findRequiredView(source, R.id.tvYqName, "field 'tvYqName'");
    target.tvYqName = finder.castView(view, R.id.tvYqName, "field 'tvYqName'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // tvSetting is both a field and a click target, so its lookup message names both uses.
    view = finder.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tvSetting, "field 'tvSetting'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, then passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rgType, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rgType, "field 'rgType'");
    view = finder.findRequiredView(source, R.id.rbKey, "field 'rbKey'");
    target.rbKey = finder.castView(view, R.id.rbKey, "field 'rbKey'");
    view = finder.findRequiredView(source, R.id.rbCode, "field 'rbCode'");
    target.rbCode = finder.castView(view, R.id.rbCode, "field 'rbCode'");
    view = finder.findRequiredView(source, R.id.rbBluetooth, "field 'rbBluetooth'");
    target.rbBluetooth = finder.castView(view, R.id.rbBluetooth, "field 'rbBluetooth'");
    // llYq has no field, only the click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llYq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.vzw = null;
    target.tvYqName = null;
    target.viewPager = null;
    target.tvSetting = null;
    target.rgType = null;
    target.rbKey = null;
    target.rbCode = null;
    target.rbBluetooth = null;
  }
}

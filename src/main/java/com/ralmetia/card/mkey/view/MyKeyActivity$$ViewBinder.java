/*
 * Connects MyKeyActivity's annotated view fields to the views in its content layout, and sends
 * clicks on tvBack to onViewClicked. bind finds each id in the source, casts it to the field's
 * type and assigns it; unbind clears the same seven fields back to null.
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

public class MyKeyActivity$$ViewBinder<T extends MyKeyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent and names the field in its message, so the
    // activity layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.vzw, "field 'vzw'");
    target.vzw = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rgType, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rgType, "field 'rgType'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rbKey, "field 'rbKey'");
    target.rbKey = finder.castView(view, R.id.rbKey, "field 'rbKey'");
    view = finder.findRequiredView(source, R.id.rbCode, "field 'rbCode'");
    target.rbCode = finder.castView(view, R.id.rbCode, "field 'rbCode'");
    view = finder.findRequiredView(source, R.id.rbBluetooth, "field 'rbBluetooth'");
    target.rbBluetooth = finder.castView(view, R.id.rbBluetooth, "field 'rbBluetooth'");
    // tvBack has no field, only the debounced click handler, which drops a repeat click while one
    // is still being dispatched; unbind therefore has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.vzw = null;
    target.viewPager = null;
    target.rgType = null;
    target.tvTitle = null;
    target.rbKey = null;
    target.rbCode = null;
    target.rbBluetooth = null;
  }
}

/*
 * Connects the fragment's two state rows and its status text to the views in the inflated layout.
 * Taps on either row go to onViewClicked. bind fails through findRequiredView if any of the three
 * ids is absent. unbind sets the fields back to null, so the fragment holds no views once its
 * layout is gone.
 */
package com.ralmetia.card.mkey.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class SBluetoothFragment$$ViewBinder<T extends SBluetoothFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llState1, "field 'llState1' and method 'onViewClicked'");
    target.llState1 = finder.castView(view, R.id.llState1, "field 'llState1'");
    // Both rows share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llState2, "field 'llState2' and method 'onViewClicked'");
    target.llState2 = finder.castView(view, R.id.llState2, "field 'llState2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
  }

  @Override public void unbind(T target) {
    target.llState1 = null;
    target.llState2 = null;
    target.tvStatus = null;
  }
}

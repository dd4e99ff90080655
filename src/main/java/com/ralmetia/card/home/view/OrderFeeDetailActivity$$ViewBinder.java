/*
 * Wires an OrderFeeDetailActivity to its layout. bind finds the title and the ten order detail
 * text views by id, casts each to TextView and stores it in the matching field, and sends
 * debounced taps on tvBack to onViewClicked. unbind nulls the same eleven fields.
 */
package com.ralmetia.card.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class OrderFeeDetailActivity$$ViewBinder<T extends OrderFeeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup needs the id in the layout and a view of the field's type; otherwise the lookup
    // or cast fails with the quoted description naming the field.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvYqName, "field 'tvYqName'");
    target.tvYqName = finder.castView(view, R.id.tvYqName, "field 'tvYqName'");
    view = finder.findRequiredView(source, R.id.tvPlate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tvPlate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tvTimeIn, "field 'tvTimeIn'");
    target.tvTimeIn = finder.castView(view, R.id.tvTimeIn, "field 'tvTimeIn'");
    view = finder.findRequiredView(source, R.id.tvTimeOut, "field 'tvTimeOut'");
    target.tvTimeOut = finder.castView(view, R.id.tvTimeOut, "field 'tvTimeOut'");
    view = finder.findRequiredView(source, R.id.tvTimeLen, "field 'tvTimeLen'");
    target.tvTimeLen = finder.castView(view, R.id.tvTimeLen, "field 'tvTimeLen'");
    view = finder.findRequiredView(source, R.id.tvSum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tvSum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.tvPayType, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tvPayType, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
    // tvBack is not stored, only given a listener. The debouncing wrapper lets one tap through and
    // drops taps that come before the main thread re-enables it.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views; only the eleven fields are
   * touched.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.tvYqName = null;
    target.tvPlate = null;
    target.tvTimeIn = null;
    target.tvTimeOut = null;
    target.tvTimeLen = null;
    target.tvSum = null;
    target.tvPayType = null;
    target.tvTip = null;
  }
}

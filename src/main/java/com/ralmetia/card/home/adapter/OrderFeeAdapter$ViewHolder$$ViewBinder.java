/*
 * Binds an OrderFeeAdapter row holder. bind looks up the six TextView fields, tvYqName through
 * tvSum, by id; each is required and cast to TextView. unbind resets all six to null.
 */
package com.ralmetia.card.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class OrderFeeAdapter$ViewHolder$$ViewBinder<T extends OrderFeeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each step reuses the local view variable before the cast. A missing id stops binding at that
    // field, with the field name in the error message.
    view = finder.findRequiredView(source, R.id.tvYqName, "field 'tvYqName'");
    target.tvYqName = finder.castView(view, R.id.tvYqName, "field 'tvYqName'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvPlate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tvPlate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tvTimeIn, "field 'tvTimeIn'");
    target.tvTimeIn = finder.castView(view, R.id.tvTimeIn, "field 'tvTimeIn'");
    view = finder.findRequiredView(source, R.id.tvTimeOut, "field 'tvTimeOut'");
    target.tvTimeOut = finder.castView(view, R.id.tvTimeOut, "field 'tvTimeOut'");
    view = finder.findRequiredView(source, R.id.tvSum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tvSum, "field 'tvSum'");
  }

  /**
   * Every field that bind set is reset, so the holder keeps no view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tvYqName = null;
    target.tvStatus = null;
    target.tvPlate = null;
    target.tvTimeIn = null;
    target.tvTimeOut = null;
    target.tvSum = null;
  }
}

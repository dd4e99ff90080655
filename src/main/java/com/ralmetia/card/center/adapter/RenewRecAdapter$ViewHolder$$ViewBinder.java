/*
 * Binds the four TextView fields of a RenewRecAdapter row holder by id and casts each into its
 * field; unbind sets all four back to null. ButterKnife.bind in the holder's constructor reaches
 * this binder.
 */
package com.ralmetia.card.center.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class RenewRecAdapter$ViewHolder$$ViewBinder<T extends RenewRecAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so all four
    // ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.tvDesp, "field 'tvDesp'");
    target.tvDesp = finder.castView(view, R.id.tvDesp, "field 'tvDesp'");
    view = finder.findRequiredView(source, R.id.tvSum, "field 'tvSum'");
    target.tvSum = finder.castView(view, R.id.tvSum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvPayType, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tvPayType, "field 'tvPayType'");
  }

  @Override
  public void unbind(T target) {
    target.tvDesp = null;
    target.tvSum = null;
    target.tvTime = null;
    target.tvPayType = null;
  }
}

/*
 * Fills the four TextView fields of an MVisitRecAdapter row holder by id. Each view must exist and
 * is cast to TextView. unbind nulls all four fields again.
 */
package com.ralmetia.card.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class MVisitRecAdapter$ViewHolder$$ViewBinder<T extends MVisitRecAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
  }

  /**
   * Once unbound, the holder's fields are null, so it must be bound again before getView writes to
   * them.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvStatus = null;
  }
}

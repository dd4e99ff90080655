/*
 * Connects a MessInfoAdapter row holder to its views. bind finds the flag view and the title,
 * description and time TextViews by id as required views, and unbind nulls all four fields.
 */
package com.ralmetia.card.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class MessInfoAdapter$ViewHolder$$ViewBinder<T extends MessInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If vFlag is absent, the lookup fails with this field description before any later field is
    // assigned.
    view = finder.findRequiredView(source, R.id.vFlag, "field 'vFlag'");
    // vFlag is declared as a plain View, so it needs no cast.
    target.vFlag = view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * All four fields are cleared, so none keeps a view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.vFlag = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvTime = null;
  }
}

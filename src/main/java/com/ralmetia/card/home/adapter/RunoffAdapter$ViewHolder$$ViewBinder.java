/*
 * ButterKnife binder that fills RunoffAdapter.ViewHolder's three TextView fields from a row view.
 * bind looks up each id in source, fails with the quoted field name if the id is missing, and
 * casts the view to the field's type.
 */
package com.ralmetia.card.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class RunoffAdapter$ViewHolder$$ViewBinder<T extends RunoffAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPlate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tvPlate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tvTimeIn, "field 'tvTimeIn'");
    target.tvTimeIn = finder.castView(view, R.id.tvTimeIn, "field 'tvTimeIn'");
    view = finder.findRequiredView(source, R.id.tvTimeOut, "field 'tvTimeOut'");
    target.tvTimeOut = finder.castView(view, R.id.tvTimeOut, "field 'tvTimeOut'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so the holder stops referencing the row's views.
    target.tvPlate = null;
    target.tvTimeIn = null;
    target.tvTimeOut = null;
  }
}

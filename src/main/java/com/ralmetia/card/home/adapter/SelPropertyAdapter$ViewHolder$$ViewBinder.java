/*
 * ButterKnife binder for SelPropertyAdapter.ViewHolder. It finds tvName and ivSel in the row view,
 * fails with the quoted field name when either id is absent, and casts each view to its field's
 * type.
 */
package com.ralmetia.card.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class SelPropertyAdapter$ViewHolder$$ViewBinder<T extends SelPropertyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivSel, "field 'ivSel'");
    target.ivSel = finder.castView(view, R.id.ivSel, "field 'ivSel'");
  }

  @Override
  public void unbind(T target) {
    // Nulls both fields set by bind.
    target.tvName = null;
    target.ivSel = null;
  }
}

/*
 * Wires a MOpenTypeAdapter.ViewHolder to its row. The name text and the selection image are found
 * by a required id lookup and cast into the holder. unbind drops both references again.
 */
package com.ralmetia.card.center.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class MOpenTypeAdapter$ViewHolder$$ViewBinder<T extends MOpenTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    target.tvName = null;
    target.ivSel = null;
  }
}

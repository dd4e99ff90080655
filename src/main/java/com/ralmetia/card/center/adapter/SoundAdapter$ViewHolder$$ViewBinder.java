/*
 * Binds the tvName TextView and the ivSel view of a SoundAdapter row holder by id and casts each
 * into its field; unbind clears both to null. findRequiredView fails if either id is missing from
 * the row layout.
 */
package com.ralmetia.card.center.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class SoundAdapter$ViewHolder$$ViewBinder<T extends SoundAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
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

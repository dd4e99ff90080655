/*
 * Binds the single name view of a TopicSelAdapter row into its holder by id, failing if it is
 * missing or can't be cast; unbind clears it.
 */
package com.ralmetia.card.find.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class TopicSelAdapter$ViewHolder$$ViewBinder<T extends TopicSelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}

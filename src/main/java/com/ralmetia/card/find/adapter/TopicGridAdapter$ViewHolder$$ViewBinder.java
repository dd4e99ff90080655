/*
 * Binds the image and name views of a TopicGridAdapter cell into its holder by id, failing on a
 * missing or mistyped view; unbind nulls both fields so the holder drops its view references.
 */
package com.ralmetia.card.find.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class TopicGridAdapter$ViewHolder$$ViewBinder<T extends TopicGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvName = null;
  }
}

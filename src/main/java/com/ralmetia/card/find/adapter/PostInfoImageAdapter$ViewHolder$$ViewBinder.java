/*
 * Fills PostInfoImageAdapter.ViewHolder's single ImageView field by id through ButterKnife and
 * sets it back to null in unbind.
 */
package com.ralmetia.card.find.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class PostInfoImageAdapter$ViewHolder$$ViewBinder<T extends PostInfoImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
  }
}

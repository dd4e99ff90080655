/*
 * Fills ImageUploadAdapter.ViewHolder's two image fields from a row by id through ButterKnife and
 * nulls them in unbind. The layout must contain both ids with ImageView types.
 */
package com.ralmetia.card.find.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class ImageUploadAdapter$ViewHolder$$ViewBinder<T extends ImageUploadAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.ivAdd = null;
  }
}

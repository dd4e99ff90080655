/*
 * Looks up the ImageView and the two TextViews of an MTurnoverAdapter row holder by id and stores
 * them in its fields. Each is fetched as a required view and cast to the field's type, and unbind
 * releases all three.
 */
package com.ralmetia.card.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class MTurnoverAdapter$ViewHolder$$ViewBinder<T extends MTurnoverAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * Sets all three fields to null, so the holder must be bound again before getView can write to
   * them.
   */
  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvName = null;
    target.tvTime = null;
  }
}

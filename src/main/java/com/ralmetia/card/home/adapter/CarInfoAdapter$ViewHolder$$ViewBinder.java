/*
 * Binds the five TextView fields of a CarInfoAdapter row holder to the views with matching ids in
 * the row, and releases them again. bind looks up each id as a required view and casts it to the
 * field's type. unbind sets every field back to null, so the holder no longer refers to the row's
 * views.
 */
package com.ralmetia.card.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class CarInfoAdapter$ViewHolder$$ViewBinder<T extends CarInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only to describe the error raised when this id is missing from
    // the row.
    view = finder.findRequiredView(source, R.id.tvPlate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tvPlate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvLocNo, "field 'tvLocNo'");
    target.tvLocNo = finder.castView(view, R.id.tvLocNo, "field 'tvLocNo'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvPic, "field 'tvPic'");
    target.tvPic = finder.castView(view, R.id.tvPic, "field 'tvPic'");
  }

  @Override
  public void unbind(T target) {
    target.tvPlate = null;
    target.tvType = null;
    target.tvLocNo = null;
    target.tvTime = null;
    target.tvPic = null;
  }
}

/*
 * Fills the three view fields of an MKeyAdapter row holder from the row layout and clears them
 * again. bind finds each id in the source and casts it to the field's type, and unbind sets all
 * three fields back to null.
 */
package com.ralmetia.card.mkey.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class MKeyAdapter$ViewHolder$$ViewBinder<T extends MKeyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text names the field in the error raised when the id is absent from the
    // row.
    view = finder.findRequiredView(source, R.id.ivType, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.ivType, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivShuxian, "field 'ivShuxian'");
    target.ivShuxian = finder.castView(view, R.id.ivShuxian, "field 'ivShuxian'");
  }

  @Override
  public void unbind(T target) {
    target.ivType = null;
    target.tvName = null;
    target.ivShuxian = null;
  }
}

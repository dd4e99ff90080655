/*
 * Fills the three view fields of an MKeyListRAdapter row holder from the row layout and clears
 * them again. bind finds each id in the source and casts it to the field's type, and unbind sets
 * all three fields back to null.
 */
package com.ralmetia.card.mkey.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class MKeyListRAdapter$ViewHolder$$ViewBinder<T extends MKeyListRAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text names the field in the error raised when the id is absent from the
    // row.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.ivNal, "field 'ivNal'");
    target.ivNal = finder.castView(view, R.id.ivNal, "field 'ivNal'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.etName = null;
    target.ivNal = null;
  }
}

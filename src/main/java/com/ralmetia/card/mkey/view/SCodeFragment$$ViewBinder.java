/*
 * Binds the image view that shows the code to the fragment's ivImage field and clears it on
 * unbind; binding fails if the layout lacks that id.
 */
package com.ralmetia.card.mkey.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class SCodeFragment$$ViewBinder<T extends SCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
  }
}

/*
 * Binds the key grid and the type radio group to gvData and rgType, failing if either id is
 * missing from the layout, and sets both back to null on unbind.
 */
package com.ralmetia.card.mkey.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class SKeyFragment$$ViewBinder<T extends SKeyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gvData, "field 'gvData'");
    target.gvData = finder.castView(view, R.id.gvData, "field 'gvData'");
    view = finder.findRequiredView(source, R.id.rgType, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rgType, "field 'rgType'");
  }

  @Override public void unbind(T target) {
    target.gvData = null;
    target.rgType = null;
  }
}

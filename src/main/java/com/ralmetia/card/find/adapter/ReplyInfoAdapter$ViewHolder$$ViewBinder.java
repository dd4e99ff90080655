/*
 * Looks up the three views of a ReplyInfoAdapter reply row by id and casts them into the holder's
 * fields; unbind sets those same fields back to null.
 */
package com.ralmetia.card.find.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class ReplyInfoAdapter$ViewHolder$$ViewBinder<T extends ReplyInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong type, fails here with the quoted field text naming which
   * one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivProfile, "field 'ivProfile'");
    target.ivProfile = finder.castView(view, R.id.ivProfile, "field 'ivProfile'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.ivProfile = null;
    target.tvName = null;
    target.tvContent = null;
  }
}

/*
 * Connects a MyCommentAdapter.ViewHolder to its row view. Each of the four views (the round image
 * and the time, comment and title texts) is fetched with a required id lookup, cast to its field's
 * type and stored. unbind nulls all four, so the holder stops pointing at the views.
 */
package com.ralmetia.card.center.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class MyCommentAdapter$ViewHolder$$ViewBinder<T extends MyCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvTime = null;
    target.tvComment = null;
    target.tvTitle = null;
  }
}

/*
 * Binds the eleven views of a MyPostInfoAdapter.ViewHolder from one row. They are the time, the
 * top badge, the title, the description, the image, the delete button, the share, comment and like
 * counts, the like container and the like icon. Each is found by a required id lookup and cast to
 * the type of its field, so a missing id fails here at bind time rather than later in getView.
 */
package com.ralmetia.card.center.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class MyPostInfoAdapter$ViewHolder$$ViewBinder<T extends MyPostInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvTop, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tvTop, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.tvShareNum, "field 'tvShareNum'");
    target.tvShareNum = finder.castView(view, R.id.tvShareNum, "field 'tvShareNum'");
    view = finder.findRequiredView(source, R.id.tvCommentNum, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tvCommentNum, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.tvDzNum, "field 'tvDzNum'");
    target.tvDzNum = finder.castView(view, R.id.tvDzNum, "field 'tvDzNum'");
    // llDz is taken as a plain container; the adapter puts the like click listener on it.
    view = finder.findRequiredView(source, R.id.llDz, "field 'llDz'");
    target.llDz = finder.castView(view, R.id.llDz, "field 'llDz'");
    view = finder.findRequiredView(source, R.id.ivDz, "field 'ivDz'");
    target.ivDz = finder.castView(view, R.id.ivDz, "field 'ivDz'");
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvTop = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.ivImage = null;
    target.tvDelete = null;
    target.tvShareNum = null;
    target.tvCommentNum = null;
    target.tvDzNum = null;
    target.llDz = null;
    target.ivDz = null;
  }
}

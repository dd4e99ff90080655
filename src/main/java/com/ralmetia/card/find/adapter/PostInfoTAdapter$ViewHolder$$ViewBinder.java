/*
 * Fills each view field of a PostInfoTAdapter row holder from the inflated row, and later clears
 * those fields again. bind looks up thirteen ids in the source view, in the same order the holder
 * declares its fields. unbind sets the same thirteen fields back to null. ButterKnife.bind in the
 * holder's constructor finds this class through its name.
 */
package com.ralmetia.card.find.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class PostInfoTAdapter$ViewHolder$$ViewBinder<T extends PostInfoTAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when an id is missing from the row layout.
   * castView converts the found View to the field's declared type. So a layout change that drops
   * or retypes one of these ids breaks binding when the row is first inflated, not later when a
   * view is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivProfile, "field 'ivProfile'");
    target.ivProfile = finder.castView(view, R.id.ivProfile, "field 'ivProfile'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.tvTop, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tvTop, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvShareNum, "field 'tvShareNum'");
    target.tvShareNum = finder.castView(view, R.id.tvShareNum, "field 'tvShareNum'");
    view = finder.findRequiredView(source, R.id.tvCommentNum, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tvCommentNum, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.tvDzNum, "field 'tvDzNum'");
    target.tvDzNum = finder.castView(view, R.id.tvDzNum, "field 'tvDzNum'");
    view = finder.findRequiredView(source, R.id.llDz, "field 'llDz'");
    target.llDz = finder.castView(view, R.id.llDz, "field 'llDz'");
    view = finder.findRequiredView(source, R.id.ivDz, "field 'ivDz'");
    target.ivDz = finder.castView(view, R.id.ivDz, "field 'ivDz'");
  }

  /**
   * Nulling every field drops the holder's references to the row views; the holder can't be used
   * again until bind runs.
   */
  @Override public void unbind(T target) {
    target.ivProfile = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivDelete = null;
    target.tvTop = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.ivImage = null;
    target.tvShareNum = null;
    target.tvCommentNum = null;
    target.tvDzNum = null;
    target.llDz = null;
    target.ivDz = null;
  }
}

/*
 * Fills the five view fields of CommentAdapter.ViewHolder from a row layout using ButterKnife and
 * clears them again. bind looks up each id in source and casts the view to the field's type.
 * unbind sets the same fields back to null.
 */
package com.ralmetia.card.find.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the field's type, so the layout must contain all five ids with matching view
    // types.
    view = finder.findRequiredView(source, R.id.ivProfile, "field 'ivProfile'");
    target.ivProfile = finder.castView(view, R.id.ivProfile, "field 'ivProfile'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the holder no longer holds the views.
    target.ivProfile = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvComment = null;
    target.tvNum = null;
  }
}

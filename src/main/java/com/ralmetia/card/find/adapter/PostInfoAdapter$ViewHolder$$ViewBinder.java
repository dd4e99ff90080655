/*
 * Fills the fourteen view fields of PostInfoAdapter.ViewHolder from a post row using ButterKnife.
 * bind resolves each id in source and casts it to the field's type. unbind sets the same fields
 * back to null. The row layout must provide every id listed here, with the matching view type. The
 * field set must stay the same as the @Bind fields in PostInfoAdapter.ViewHolder.
 */
package com.ralmetia.card.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostInfoAdapter$ViewHolder$$ViewBinder<T extends PostInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls finds one required view and casts it. A missing id or a wrong view type
    // makes binding fail for the whole row.
    view = finder.findRequiredView(source, R.id.ivFlag, "field 'ivFlag'");
    target.ivFlag = finder.castView(view, R.id.ivFlag, "field 'ivFlag'");
    view = finder.findRequiredView(source, R.id.tvTopicName, "field 'tvTopicName'");
    target.tvTopicName = finder.castView(view, R.id.tvTopicName, "field 'tvTopicName'");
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
    view = finder.findRequiredView(source, R.id.ivProfile, "field 'ivProfile'");
    target.ivProfile = finder.castView(view, R.id.ivProfile, "field 'ivProfile'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvShareNum, "field 'tvShareNum'");
    target.tvShareNum = finder.castView(view, R.id.tvShareNum, "field 'tvShareNum'");
    view = finder.findRequiredView(source, R.id.tvCommentNum, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tvCommentNum, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.ivDz, "field 'ivDz'");
    target.ivDz = finder.castView(view, R.id.ivDz, "field 'ivDz'");
    view = finder.findRequiredView(source, R.id.tvDzNum, "field 'tvDzNum'");
    target.tvDzNum = finder.castView(view, R.id.tvDzNum, "field 'tvDzNum'");
    // llDz is bound as a LinearLayout, because PostInfoAdapter attaches the like click to this
    // container rather than to the icon.
    view = finder.findRequiredView(source, R.id.llDz, "field 'llDz'");
    target.llDz = finder.castView(view, R.id.llDz, "field 'llDz'");
  }

  @Override
  public void unbind(T target) {
    // Clears all fourteen fields that bind set, so the holder drops its references to the row's
    // views.
    target.ivFlag = null;
    target.tvTopicName = null;
    target.tvTime = null;
    target.tvTop = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.ivImage = null;
    target.ivProfile = null;
    target.tvName = null;
    target.tvShareNum = null;
    target.tvCommentNum = null;
    target.ivDz = null;
    target.tvDzNum = null;
    target.llDz = null;
  }
}

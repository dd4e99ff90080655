/*
 * Connects the views of a PostInfoDetailActivity to its fields and to its click handler. bind
 * looks up each view by resource id in the source through the finder, casts it into the matching
 * field, and attaches click listeners that forward to the same onViewClicked method. unbind clears
 * those fields again. bind has to run before the activity touches any bound field, and after
 * unbind the fields are null.
 */
package com.ralmetia.card.find.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;
import com.ralmetia.card.common.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed on T so the same binding works for PostInfoDetailActivity and any subclass, writing
 * straight into its package-visible fields.
 */
public class PostInfoDetailActivity$$ViewBinder<T extends PostInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string is
    // what its error names, so a layout missing tvTitle stops binding here.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPostTitle, "field 'tvPostTitle'");
    target.tvPostTitle = finder.castView(view, R.id.tvPostTitle, "field 'tvPostTitle'");
    view = finder.findRequiredView(source, R.id.ivProfile, "field 'ivProfile'");
    target.ivProfile = finder.castView(view, R.id.ivProfile, "field 'ivProfile'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.lvComment, "field 'lvComment'");
    target.lvComment = finder.castView(view, R.id.lvComment, "field 'lvComment'");
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
    // tvSend is both stored and clickable, so its description names the field and the method, and
    // one lookup serves both the cast and the listener.
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tvSend, "field 'tvSend'");
    // DebouncingOnClickListener swallows a rapid repeat click, so a quick double tap on send
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    view = finder.findRequiredView(source, R.id.llImages, "field 'llImages'");
    target.llImages = finder.castView(view, R.id.llImages, "field 'llImages'");
    view = finder.findRequiredView(source, R.id.ivDz, "field 'ivDz'");
    target.ivDz = finder.castView(view, R.id.ivDz, "field 'ivDz'");
    view = finder.findRequiredView(source, R.id.tvDz, "field 'tvDz'");
    target.tvDz = finder.castView(view, R.id.tvDz, "field 'tvDz'");
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    // tvBack, llShare and llLike get a listener but no field, yet they are still required, so a
    // layout without them fails bind.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llShare, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llLike, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; the listeners set in bind stay on the views, and tvBack,
    // llShare and llLike have no field to clear.
    target.tvTitle = null;
    target.tvPostTitle = null;
    target.ivProfile = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.lvComment = null;
    target.etComment = null;
    target.tvSend = null;
    target.llBottom = null;
    target.refreshlayout = null;
    target.llImages = null;
    target.ivDz = null;
    target.tvDz = null;
    target.llContent = null;
  }
}

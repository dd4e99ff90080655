/*
 * Looks up each required view of a CommentDetailActivity by id in the given source, casts it into
 * the matching field of the target, and hooks the send and back views to the activity's
 * onViewClicked through debouncing click listeners. unbind later clears the same fields.
 */
package com.ralmetia.card.find.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;
import com.ralmetia.card.common.widget.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailActivity$$ViewBinder<T extends CommentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string if the id is absent, so any layout bound
    // to this activity must hold every one of these ids.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivProfile, "field 'ivProfile'");
    target.ivProfile = finder.castView(view, R.id.ivProfile, "field 'ivProfile'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.lvData, "field 'lvData'");
    target.lvData = finder.castView(view, R.id.lvData, "field 'lvData'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.etComment, "field 'etComment'");
    // One view both fills tvSend and gets the click listener, which is why its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tvSend, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
    // The back view is looked up only to attach the listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field bound above so the activity stops holding the views. The click listeners
    // set in bind are left on the views.
    target.tvTitle = null;
    target.ivProfile = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvComment = null;
    target.lvData = null;
    target.refreshlayout = null;
    target.etComment = null;
    target.tvSend = null;
    target.llBottom = null;
  }
}

/*
 * Connects the publish screen's layout views to PublishActivity's fields and wires its clicks.
 * bind looks up each id in source and casts the view into the matching target field. It also
 * attaches debounced click listeners to tvMenu and tvBack, and both forward to onViewClicked.
 * unbind clears the same seven fields. bind must run before the activity touches any bound field,
 * and a missing id fails there rather than later.
 */
package com.ralmetia.card.find.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;
import com.ralmetia.card.common.widget.MyGridView;

// Generated code from Butter Knife. Do not modify!
public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // tvMenu is both stored in a field and given a click listener, so this one lookup serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = finder.castView(view, R.id.tvMenu, "field 'tvMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.gvImage, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gvImage, "field 'gvImage'");
    view = finder.findRequiredView(source, R.id.gvTopics, "field 'gvTopics'");
    target.gvTopics = finder.castView(view, R.id.gvTopics, "field 'gvTopics'");
    // tvBack only needs a click listener, so the view is looked up but never stored in a field.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * unbind only nulls the fields; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvMenu = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvNum = null;
    target.gvImage = null;
    target.gvTopics = null;
  }
}

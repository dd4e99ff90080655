/*
 * Butter Knife binder for AboutUsActivity. bind looks up the required title and content views and
 * assigns them to the activity's fields, then routes clicks on the back view to onViewClicked
 * through a debouncing listener. unbind clears the two fields. The quoted descriptions name the
 * field or method in the error raised when a required view is missing.
 */
package com.ralmetia.card.center.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class AboutUsActivity$$ViewBinder<T extends com.ralmetia.card.center.view.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listener on tvBack stays in place.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
  }
}

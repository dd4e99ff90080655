/*
 * Connects PayFaildActivity to its layout. bind stores the title, the description and both buttons
 * in the target's fields. It routes taps on the repay button, the return button and the back view
 * to the single onViewClicked, which tells them apart by view id. unbind clears the four stored
 * fields but leaves the click listeners on the views.
 */
package com.ralmetia.card.home.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class PayFaildActivity$$ViewBinder<T extends PayFaildActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = finder.<TextView>castView(view, R.id.tvDes, "field 'tvDes'");
    // For a view that is both stored and clickable, one lookup serves both, so the field and the
    // listener always refer to the same view.
    view = finder.findRequiredView(source, R.id.btnRepay, "field 'btnRepay' and method 'onViewClicked'");
    target.btnRepay = finder.<Button>castView(view, R.id.btnRepay, "field 'btnRepay'");
    // DebouncingOnClickListener ignores further taps on debounced views until the current tap has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnReturn, "field 'btnReturn' and method 'onViewClicked'");
    target.btnReturn = finder.<Button>castView(view, R.id.btnReturn, "field 'btnReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvDes = null;
    target.btnRepay = null;
    target.btnReturn = null;
  }
}

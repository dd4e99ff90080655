/*
 * Connects the special-plate screen's views to the fields of CarSearchOtherActivity and sends taps
 * on the search icon and the back view to its onViewClicked. bind looks up and casts each required
 * view and adds debouncing click listeners, and unbind clears the stored fields. The fields are
 * usable only between the two calls.
 */
package com.ralmetia.card.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class CarSearchOtherActivity$$ViewBinder<T extends CarSearchOtherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNone, "field 'tvNone'");
    target.tvNone = finder.castView(view, R.id.tvNone, "field 'tvNone'");
    // The back view is not stored, only given a listener, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.tvNone = null;
  }
}

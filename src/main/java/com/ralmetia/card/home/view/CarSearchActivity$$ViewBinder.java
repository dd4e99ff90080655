/*
 * Connects the search screen's views to the fields of CarSearchActivity and sends taps on five of
 * those views to its single onViewClicked handler. bind finds each view by id in the source, casts
 * it into the matching field, and attaches a click listener to the clickable ones. unbind clears
 * the fields that bind set. Fields must not be read before bind has run, and they read as null
 * again after unbind.
 */
package com.ralmetia.card.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

/**
 * T can be CarSearchActivity or any subclass, so the same binder fills the fields on either.
 */
public class CarSearchActivity$$ViewBinder<T extends CarSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // layout without any of these views breaks at bind time and not at first use.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
    target.tvProvince = finder.castView(view, R.id.tvProvince, "field 'tvProvince'");
    // The description names both the field and the handler because this view is stored and also
    // made clickable.
    view = finder.findRequiredView(source, R.id.llProvince, "field 'llProvince' and method 'onViewClicked'");
    target.llProvince = finder.castView(view, R.id.llProvince, "field 'llProvince'");
    // The debouncing listener drops a tap that comes in just after another, so a quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onViewClicked'");
    target.llCity = finder.castView(view, R.id.llCity, "field 'llCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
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
    view = finder.findRequiredView(source, R.id.tvOther, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = finder.castView(view, R.id.tvOther, "field 'tvOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // tvBack has no field in the activity, so it only gets a listener and unbind has nothing to
    // clear for it.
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
    target.tvProvince = null;
    target.llProvince = null;
    target.tvCity = null;
    target.llCity = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.tvNone = null;
    target.tvOther = null;
  }
}

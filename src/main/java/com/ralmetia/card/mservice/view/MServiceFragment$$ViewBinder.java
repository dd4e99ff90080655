/*
 * Looks up the spacer, the name label and the entry rows of the service home fragment in a source
 * view by id and stores them in the fragment. Clicks on the five entry rows and on llYq go to
 * onViewClicked, which tells them apart by id. unbind sets the seven fields back to null.
 */
package com.ralmetia.card.mservice.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class MServiceFragment$$ViewBinder<T extends MServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vzw, "field 'vzw'");
    // vzw is a plain View field, so the found view is stored directly without castView.
    target.vzw = view;
    view = finder.findRequiredView(source, R.id.tvYqName, "field 'tvYqName'");
    target.tvYqName = finder.castView(view, R.id.tvYqName, "field 'tvYqName'");
    // Each of these rows is both a field and a click target. It is cast and stored, then gets a
    // debouncing listener that ignores repeat clicks until the current one is handled.
    view = finder.findRequiredView(source, R.id.llCljf, "field 'llCljf' and method 'onViewClicked'");
    target.llCljf = finder.castView(view, R.id.llCljf, "field 'llCljf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llBxfw, "field 'llBxfw' and method 'onViewClicked'");
    target.llBxfw = finder.castView(view, R.id.llBxfw, "field 'llBxfw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llYqjy, "field 'llYqjy' and method 'onViewClicked'");
    target.llYqjy = finder.castView(view, R.id.llYqjy, "field 'llYqjy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llYqtxl, "field 'llYqtxl' and method 'onViewClicked'");
    target.llYqtxl = finder.castView(view, R.id.llYqtxl, "field 'llYqtxl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llBmfw, "field 'llBmfw' and method 'onViewClicked'");
    target.llBmfw = finder.castView(view, R.id.llBmfw, "field 'llBmfw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llYq is only a click target and no field holds it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llYq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vzw = null;
    target.tvYqName = null;
    target.llCljf = null;
    target.llBxfw = null;
    target.llYqjy = null;
    target.llYqtxl = null;
    target.llBmfw = null;
  }
}

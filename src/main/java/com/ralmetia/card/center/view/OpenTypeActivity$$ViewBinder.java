/*
 * Binds OpenTypeActivity's title, list and menu fields to views by id, and sends clicks on the
 * menu and back views to the same onViewClicked through debouncing listeners. unbind nulls the
 * three fields it set.
 */
package com.ralmetia.card.center.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class OpenTypeActivity$$ViewBinder<T extends OpenTypeActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lvData, "field 'lvData'");
    target.lvData = finder.castView(view, R.id.lvData, "field 'lvData'");
    // tvMenu is both a field and a click target, so this one lookup serves both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = finder.castView(view, R.id.tvMenu, "field 'tvMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is only a click target, so no field holds it and unbind leaves it out.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.lvData = null;
    target.tvMenu = null;
  }
}

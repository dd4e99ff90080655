/*
 * Connects SelectSoundActivity to its layout for ButterKnife. bind fills five view fields by id
 * and routes debounced taps on the menu and back controls to onViewClicked. unbind nulls the five
 * fields.
 */
package com.ralmetia.card.center.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class SelectSoundActivity$$ViewBinder<T extends SelectSoundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // tvMenu is both stored and clickable, and its tap leads to the save path in the activity.
    view = finder.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = finder.castView(view, R.id.tvMenu, "field 'tvMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lvData, "field 'lvData'");
    target.lvData = finder.castView(view, R.id.lvData, "field 'lvData'");
    // tvName and ivSel are bound without listeners here; the activity attaches the ivSel click
    // handler itself.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivSel, "field 'ivSel'");
    target.ivSel = finder.castView(view, R.id.ivSel, "field 'ivSel'");
    // The back control only gets a listener and is never stored.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvMenu = null;
    target.lvData = null;
    target.tvName = null;
    target.ivSel = null;
  }
}

/*
 * Wires an OpenDoorRecActivity to its layout. bind fetches by id the title, the three tab labels
 * and underline views, the search box, the list and the refresh layout, and stores them in the
 * target's fields. It then gives the back button and each of the three tab containers a debouncing
 * click listener that forwards to the same onViewClicked, which tells the four apart by view id.
 * unbind nulls the ten view fields.
 */
package com.ralmetia.card.home.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenDoorRecActivity$$ViewBinder<T extends OpenDoorRecActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTab1, "field 'tvTab1'");
    target.tvTab1 = finder.castView(view, R.id.tvTab1, "field 'tvTab1'");
    view = finder.findRequiredView(source, R.id.vTab1, "field 'vTab1'");
    // The underline fields are plain View, so the found view is stored with no cast.
    target.vTab1 = view;
    view = finder.findRequiredView(source, R.id.tvTab2, "field 'tvTab2'");
    target.tvTab2 = finder.castView(view, R.id.tvTab2, "field 'tvTab2'");
    view = finder.findRequiredView(source, R.id.vTab2, "field 'vTab2'");
    target.vTab2 = view;
    view = finder.findRequiredView(source, R.id.tvTab3, "field 'tvTab3'");
    target.tvTab3 = finder.castView(view, R.id.tvTab3, "field 'tvTab3'");
    view = finder.findRequiredView(source, R.id.vTab3, "field 'vTab3'");
    target.vTab3 = view;
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lvData, "field 'lvData'");
    target.lvData = finder.castView(view, R.id.lvData, "field 'lvData'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field 'refreshlayout'");
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores taps that come before the main thread re-enables it after
    // the last one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llTab1, llTab2 and llTab3 are bound only for clicks; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.llTab1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llTab2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llTab3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTab1 = null;
    target.vTab1 = null;
    target.tvTab2 = null;
    target.vTab2 = null;
    target.tvTab3 = null;
    target.vTab3 = null;
    target.etSearch = null;
    target.lvData = null;
    target.refreshlayout = null;
  }
}

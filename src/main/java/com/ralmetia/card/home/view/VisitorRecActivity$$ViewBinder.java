/*
 * Connects the views of the visit-record list screen to the activity's fields and attaches click
 * listeners to its back button and two tab areas. bind looks up each view by id and stores it,
 * casting where the field has a narrower type. tvBack, llTab1 and llTab2 get
 * DebouncingOnClickListeners that call the single onViewClicked, which chooses by view id. unbind
 * sets the stored fields back to null.
 */
package com.ralmetia.card.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class VisitorRecActivity$$ViewBinder<T extends VisitorRecActivity>
    implements ButterKnife.ViewBinder<T> {
  public VisitorRecActivity$$ViewBinder() {
  }

  @Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.tvTitle, "field \'tvTitle\'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field \'tvTitle\'");
    view = finder.findRequiredView(source, R.id.tvTab1, "field \'tvTab1\'");
    target.tvTab1 = finder.castView(view, R.id.tvTab1, "field \'tvTab1\'");
    // vTab1 is declared as a plain View, so it is stored without castView. The same holds for
    // vTab2 below.
    view = finder.findRequiredView(source, R.id.vTab1, "field \'vTab1\'");
    target.vTab1 = view;
    view = finder.findRequiredView(source, R.id.tvTab2, "field \'tvTab2\'");
    target.tvTab2 = finder.castView(view, R.id.tvTab2, "field \'tvTab2\'");
    view = finder.findRequiredView(source, R.id.vTab2, "field \'vTab2\'");
    target.vTab2 = view;
    view = finder.findRequiredView(source, R.id.etSearch, "field \'etSearch\'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field \'etSearch\'");
    view = finder.findRequiredView(source, R.id.lvData, "field \'lvData\'");
    target.lvData = finder.castView(view, R.id.lvData, "field \'lvData\'");
    // refreshlayout must be a SmartRefreshLayout in the layout, because castView converts it to
    // the field's type.
    view = finder.findRequiredView(source, R.id.refreshlayout, "field \'refreshlayout\'");
    target.refreshlayout = finder.castView(view, R.id.refreshlayout, "field \'refreshlayout\'");
    view = finder.findRequiredView(source, R.id.tvBack, "method \'onViewClicked\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab rows get only listeners and no fields. The activity changes the tab text and the
    // indicator views instead.
    view = finder.findRequiredView(source, R.id.llTab1, "method \'onViewClicked\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTab2, "method \'onViewClicked\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets to null only the eight fields bind assigned. The three click-only views have no field to
   * clear.
   */
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvTab1 = null;
    target.vTab1 = null;
    target.tvTab2 = null;
    target.vTab2 = null;
    target.etSearch = null;
    target.lvData = null;
    target.refreshlayout = null;
  }
}

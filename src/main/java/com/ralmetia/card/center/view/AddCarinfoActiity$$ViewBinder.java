/*
 * Wires AddCarinfoActiity's views. bind stores five views from the source into the target's
 * fields. It gives tvColor, btnSubmit and tvBack debouncing click listeners that all forward to
 * onViewClicked, which chooses the action by view id. unbind nulls the five fields.
 */
package com.ralmetia.card.center.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class AddCarinfoActiity$$ViewBinder<T extends com.ralmetia.card.center.view.AddCarinfoActiity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The two EditText fields are read by the activity when the form is submitted, so both ids
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.etCarNo, "field 'etCarNo'");
    target.etCarNo = finder.castView(view, R.id.etCarNo, "field 'etCarNo'");
    view = finder.findRequiredView(source, R.id.etBrand, "field 'etBrand'");
    target.etBrand = finder.castView(view, R.id.etBrand, "field 'etBrand'");
    // tvColor is both a field and a click target: it opens the colour picker, and it also shows
    // the chosen colour name.
    view = finder.findRequiredView(source, R.id.tvColor, "field 'tvColor' and method 'onViewClicked'");
    target.tvColor = finder.castView(view, R.id.tvColor, "field 'tvColor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBack gets only a listener because the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etCarNo = null;
    target.etBrand = null;
    target.tvColor = null;
    target.btnSubmit = null;
  }
}

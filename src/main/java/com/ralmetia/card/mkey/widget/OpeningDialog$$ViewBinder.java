/*
 * Attaches OpeningDialog's four view fields to views found by id in the inflated layout, failing
 * with the quoted description when one is missing or of another type. unbind sets them back to
 * null. No click listener is attached here.
 */
package com.ralmetia.card.mkey.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class OpeningDialog$$ViewBinder<T extends OpeningDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivQuan, "field 'ivQuan'");
    target.ivQuan = finder.castView(view, R.id.ivQuan, "field 'ivQuan'");
    view = finder.findRequiredView(source, R.id.ivOpenning, "field 'ivOpenning'");
    target.ivOpenning = finder.castView(view, R.id.ivOpenning, "field 'ivOpenning'");
    view = finder.findRequiredView(source, R.id.llOPenning, "field 'llOPenning'");
    target.llOPenning = finder.castView(view, R.id.llOPenning, "field 'llOPenning'");
    view = finder.findRequiredView(source, R.id.llOPenned, "field 'llOPenned'");
    target.llOPenned = finder.castView(view, R.id.llOPenned, "field 'llOPenned'");
  }

  @Override public void unbind(T target) {
    target.ivQuan = null;
    target.ivOpenning = null;
    target.llOPenning = null;
    target.llOPenned = null;
  }
}

/*
 * Binds the two text views of a HelpInfoAdapter.ViewHolder. tvQuestion and tvAnswer are each found
 * by a required id lookup in the row, cast to the field type and assigned. unbind sets both fields
 * back to null.
 */
package com.ralmetia.card.center.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ralmetia.card.R;

public class HelpInfoAdapter$ViewHolder$$ViewBinder<T extends HelpInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tvAnswer, "field 'tvAnswer'");
  }

  @Override
  public void unbind(T target) {
    target.tvQuestion = null;
    target.tvAnswer = null;
  }
}

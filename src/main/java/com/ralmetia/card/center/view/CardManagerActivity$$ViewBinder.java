/*
 * Binds CardManagerActivity's nine views by id into its fields. It hooks btnRenew and tvBack to
 * onViewClicked through debouncing listeners, and onViewClicked tells the two apart by view id.
 * unbind clears all nine fields.
 */
package com.ralmetia.card.center.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class CardManagerActivity$$ViewBinder<T extends com.ralmetia.card.center.view.CardManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // tvNum is kept as a field because the activity shows or hides it depending on the remaining
    // days.
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPlate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tvPlate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // btnRenew is both a field and a click target; through onViewClicked its clicks open the
    // renewal screen.
    view = finder.findRequiredView(source, R.id.btnRenew, "field 'btnRenew' and method 'onViewClicked'");
    target.btnRenew = finder.castView(view, R.id.btnRenew, "field 'btnRenew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlHaveCard and llNoCard are the two panels the activity toggles by card state, so both ids
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.rlHaveCard, "field 'rlHaveCard'");
    target.rlHaveCard = finder.castView(view, R.id.rlHaveCard, "field 'rlHaveCard'");
    view = finder.findRequiredView(source, R.id.llNoCard, "field 'llNoCard'");
    target.llNoCard = finder.castView(view, R.id.llNoCard, "field 'llNoCard'");
    view = finder.findRequiredView(source, R.id.tvCardType, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tvCardType, "field 'tvCardType'");
    // tvBack gets only a listener, since the activity declares no field for it.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvPlate = null;
    target.tvTime = null;
    target.btnRenew = null;
    target.rlHaveCard = null;
    target.llNoCard = null;
    target.tvCardType = null;
  }
}

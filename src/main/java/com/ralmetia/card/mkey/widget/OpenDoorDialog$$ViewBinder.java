/*
 * Connects OpenDoorDialog to its inflated layout. bind looks up seven views by id in source, casts
 * each to its field's type and stores it on the target. It also routes taps on llClick to
 * onViewClicked. unbind clears the same seven fields. bind needs the layout to exist already,
 * which OpenDoorDialog ensures by calling it right after setContentView.
 */
package com.ralmetia.card.mkey.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class OpenDoorDialog$$ViewBinder<T extends OpenDoorDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every listed view must be present.
    view = finder.findRequiredView(source, R.id.ivQuan, "field 'ivQuan'");
    target.ivQuan = finder.castView(view, R.id.ivQuan, "field 'ivQuan'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.llOPenConfirm, "field 'llOPenConfirm'");
    target.llOPenConfirm = finder.castView(view, R.id.llOPenConfirm, "field 'llOPenConfirm'");
    view = finder.findRequiredView(source, R.id.ivOpenning, "field 'ivOpenning'");
    target.ivOpenning = finder.castView(view, R.id.ivOpenning, "field 'ivOpenning'");
    view = finder.findRequiredView(source, R.id.llOPenning, "field 'llOPenning'");
    target.llOPenning = finder.castView(view, R.id.llOPenning, "field 'llOPenning'");
    view = finder.findRequiredView(source, R.id.llOPenned, "field 'llOPenned'");
    target.llOPenned = finder.castView(view, R.id.llOPenned, "field 'llOPenned'");
    view = finder.findRequiredView(source, R.id.llClick, "field 'llClick' and method 'onViewClicked'");
    target.llClick = finder.castView(view, R.id.llClick, "field 'llClick'");
    // The debouncing listener drops a repeat tap that arrives before it re-enables; startOpening's
    // state check guards against repeats as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivQuan = null;
    target.tvName = null;
    target.llOPenConfirm = null;
    target.ivOpenning = null;
    target.llOPenning = null;
    target.llOPenned = null;
    target.llClick = null;
  }
}

/*
 * Binds SettingActivity's views for ButterKnife. bind looks up each required view by id, stores
 * five of them in the activity's fields and routes seven views' clicks to the single onViewClicked
 * handler. unbind clears the stored fields again. bind must run before any code reads those
 * fields, which is why SettingActivity calls ButterKnife.bind before refreshSwitches.
 */
package com.ralmetia.card.center.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout and puts the quoted
    // description in the error, so a renamed or removed layout id fails at bind time instead of
    // surfacing later as a null field.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivReceiveMsg, "field 'ivReceiveMsg' and method 'onViewClicked'");
    target.ivReceiveMsg = finder.castView(view, R.id.ivReceiveMsg, "field 'ivReceiveMsg'");
    // DebouncingOnClickListener drops a tap that follows another too quickly, then hands the view
    // to onViewClicked, which tells the source apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivTip, "field 'ivTip' and method 'onViewClicked'");
    target.ivTip = finder.castView(view, R.id.ivTip, "field 'ivTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivOpen, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = finder.castView(view, R.id.ivOpen, "field 'ivOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSelect, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tvSelect, "field 'tvSelect'");
    // tvBack, rlSelect, rlPsw and btnLogout only get click listeners; the activity keeps no field
    // for them.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlSelect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlPsw, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears only the five fields; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivReceiveMsg = null;
    target.ivTip = null;
    target.ivOpen = null;
    target.tvSelect = null;
  }
}

/*
 * Binds BillingRuleActivity's back, content and title views into its fields, and gives the back
 * view a debouncing listener that forwards to onViewClicked; unbind nulls all three fields.
 */
package com.ralmetia.card.center.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class BillingRuleActivity$$ViewBinder<T extends com.ralmetia.card.center.view.BillingRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvBack is the only view here that is both a stored field and a click target.
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity fills tvContent with the loaded text, and tvTitle with a fixed heading.
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvContent = null;
    target.tvTitle = null;
  }
}

/*
 * Binds ModifyPswActivity's title and three password fields, and routes clicks on back, the
 * forgot-password text and the submit button to onViewClicked. The three click-only views are held
 * in no field, so unbind clears just the four fields. bind must have run before submitPassword
 * reads the inputs.
 */
package com.ralmetia.card.center.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class ModifyPswActivity$$ViewBinder<T extends ModifyPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // Each password field must exist in the layout and be castable to the field's type; otherwise
    // binding stops with an error naming that field.
    view = finder.findRequiredView(source, R.id.etOldPsw, "field 'etOldPsw'");
    target.etOldPsw = finder.castView(view, R.id.etOldPsw, "field 'etOldPsw'");
    view = finder.findRequiredView(source, R.id.etNewPsw, "field 'etNewPsw'");
    target.etNewPsw = finder.castView(view, R.id.etNewPsw, "field 'etNewPsw'");
    view = finder.findRequiredView(source, R.id.etConfirmPsw, "field 'etConfirmPsw'");
    target.etConfirmPsw = finder.castView(view, R.id.etConfirmPsw, "field 'etConfirmPsw'");
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFogetPsw, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second tap on submit that arrives before clicks are enabled again is dropped, so it does
    // not send a second update request.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etOldPsw = null;
    target.etNewPsw = null;
    target.etConfirmPsw = null;
  }
}

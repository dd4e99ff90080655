package com.ralmetia.card.home.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class VisitorInviteDetailActivity$$ViewBinder<T extends VisitorInviteDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  public VisitorInviteDetailActivity$$ViewBinder() {
  }

  /**
   * findRequiredView throws when the layout lacks an id, and the quoted text names the field or
   * method in that error. castView likewise reports a view of the wrong widget type.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View)finder.findRequiredView(source, R.id.tvTitle, "field \'tvTitle\'");
    target.tvTitle = (TextView)finder.castView(view, R.id.tvTitle, "field \'tvTitle\'");
    view = (View)finder.findRequiredView(source, R.id.tvMenu, "field \'tvMenu\' and method \'onViewClicked\'");
    target.tvMenu = (TextView)finder.castView(view, R.id.tvMenu, "field \'tvMenu\'");
    // Debouncing listeners drop clicks that arrive before the previous click's reset has run, so
    // one quick double tap cannot start two screens or two deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tvName, "field \'tvName\'");
    target.tvName = (TextView)finder.castView(view, R.id.tvName, "field \'tvName\'");
    view = (View)finder.findRequiredView(source, R.id.tvPhone, "field \'tvPhone\'");
    target.tvPhone = (TextView)finder.castView(view, R.id.tvPhone, "field \'tvPhone\'");
    view = (View)finder.findRequiredView(source, R.id.tvCarNo, "field \'tvCarNo\'");
    target.tvCarNo = (TextView)finder.castView(view, R.id.tvCarNo, "field \'tvCarNo\'");
    view = (View)finder.findRequiredView(source, R.id.tvCompany, "field \'tvCompany\'");
    target.tvCompany = (TextView)finder.castView(view, R.id.tvCompany, "field \'tvCompany\'");
    view = (View)finder.findRequiredView(source, R.id.tvReason, "field \'tvReason\'");
    target.tvReason = (TextView)finder.castView(view, R.id.tvReason, "field \'tvReason\'");
    view = (View)finder.findRequiredView(source, R.id.tvStartTime, "field \'tvStartTime\'");
    target.tvStartTime = (TextView)finder.castView(view, R.id.tvStartTime, "field \'tvStartTime\'");
    view = (View)finder.findRequiredView(source, R.id.tvEndTime, "field \'tvEndTime\'");
    target.tvEndTime = (TextView)finder.castView(view, R.id.tvEndTime, "field \'tvEndTime\'");
    view = (View)finder.findRequiredView(source, R.id.tvNum, "field \'tvNum\'");
    target.tvNum = (TextView)finder.castView(view, R.id.tvNum, "field \'tvNum\'");
    view = (View)finder.findRequiredView(source, R.id.btnEdit, "field \'btnEdit\' and method \'onViewClicked\'");
    target.btnEdit = (Button)finder.castView(view, R.id.btnEdit, "field \'btnEdit\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.btnDelete, "field \'btnDelete\' and method \'onViewClicked\'");
    target.btnDelete = (Button)finder.castView(view, R.id.btnDelete, "field \'btnDelete\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBack gets only a listener and no field, so unbind has nothing to clear for it.
    view = (View)finder.findRequiredView(source, R.id.tvBack, "method \'onViewClicked\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only field references are cleared here. The click listeners stay attached to the views.
   */
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvMenu = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCarNo = null;
    target.tvCompany = null;
    target.tvReason = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvNum = null;
    target.btnEdit = null;
    target.btnDelete = null;
  }
}

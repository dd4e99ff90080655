/*
 * Connects the views of the invite detail screen to the activity's fields and sends their clicks
 * to its one click handler. bind looks up each view by id in source, casts it to the type of its
 * field and stores it. tvMenu, btnEdit, btnDelete and tvBack also get a DebouncingOnClickListener
 * that calls onViewClicked, which tells them apart by view id. unbind later sets the stored fields
 * back to null.
 */
package com.ralmetia.card.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class VisitorInviteDetailActivity$$ViewBinder<T extends VisitorInviteDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  public VisitorInviteDetailActivity$$ViewBinder() {
  }

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The third argument names the field or method in the error ButterKnife raises when the layout
    // has no view with this id, so every view here must exist in the layout.
    View view = finder.findRequiredView(source, R.id.tvTitle, "field \'tvTitle\'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field \'tvTitle\'");
    // tvMenu is both stored as a field and made clickable, so its description names the field and
    // the method.
    view = finder.findRequiredView(source, R.id.tvMenu, "field \'tvMenu\' and method \'onViewClicked\'");
    target.tvMenu = finder.castView(view, R.id.tvMenu, "field \'tvMenu\'");
    // The same onViewClicked handles all four clickable views, so a new clickable id also needs a
    // case in that method's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field \'tvName\'");
    target.tvName = finder.castView(view, R.id.tvName, "field \'tvName\'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field \'tvPhone\'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field \'tvPhone\'");
    view = finder.findRequiredView(source, R.id.tvCarNo, "field \'tvCarNo\'");
    target.tvCarNo = finder.castView(view, R.id.tvCarNo, "field \'tvCarNo\'");
    view = finder.findRequiredView(source, R.id.tvCompany, "field \'tvCompany\'");
    target.tvCompany = finder.castView(view, R.id.tvCompany, "field \'tvCompany\'");
    view = finder.findRequiredView(source, R.id.tvReason, "field \'tvReason\'");
    target.tvReason = finder.castView(view, R.id.tvReason, "field \'tvReason\'");
    view = finder.findRequiredView(source, R.id.tvStartTime, "field \'tvStartTime\'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field \'tvStartTime\'");
    view = finder.findRequiredView(source, R.id.tvEndTime, "field \'tvEndTime\'");
    target.tvEndTime = finder.castView(view, R.id.tvEndTime, "field \'tvEndTime\'");
    view = finder.findRequiredView(source, R.id.tvNum, "field \'tvNum\'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field \'tvNum\'");
    view = finder.findRequiredView(source, R.id.btnEdit, "field \'btnEdit\' and method \'onViewClicked\'");
    target.btnEdit = finder.castView(view, R.id.btnEdit, "field \'btnEdit\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDelete, "field \'btnDelete\' and method \'onViewClicked\'");
    target.btnDelete = finder.castView(view, R.id.btnDelete, "field \'btnDelete\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBack only gets a listener and no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvBack, "method \'onViewClicked\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the twelve fields that bind assigned. The click listeners stay on the views
   * themselves.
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

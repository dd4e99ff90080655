/*
 * Connects the layout of PersonalInfoActivity to its fields and click handler. bind looks up every
 * required view in source by id, casts it into the matching field of target, and hangs a
 * debouncing click listener on the clickable views. Every one of those listeners forwards to the
 * single target.onViewClicked, which switches on the view id. unbind must come after bind and
 * clears only the fields, so the listeners stay on the views. Any view added to the activity's
 * annotations needs a matching line here and in unbind, or its field stays null.
 */
package com.ralmetia.card.center.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;
import com.ralmetia.card.common.widget.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound T lets one binder serve PersonalInfoActivity and any subclass, and it reaches
 * target through its package-level fields.
 */
public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so each setOnClickListener call applies to the view found just
    // before it.
    View view;
    // findRequiredView throws if the id is missing from source and names the field in its message,
    // so a layout without llRoot fails here rather than with a later null pointer.
    view = finder.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.llRoot, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // ivImage needs both a field and a click handler, so the same found view is first cast into
    // the field and then given a listener.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread, so a double tap opens one image picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tvCompany, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.lvData, "field 'lvData'");
    target.lvData = finder.castView(view, R.id.lvData, "field 'lvData'");
    view = finder.findRequiredView(source, R.id.tvCardNo, "field 'tvCardNo'");
    target.tvCardNo = finder.castView(view, R.id.tvCardNo, "field 'tvCardNo'");
    view = finder.findRequiredView(source, R.id.tvModel, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.tvModel, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.tvColor, "field 'tvColor'");
    target.tvColor = finder.castView(view, R.id.tvColor, "field 'tvColor'");
    view = finder.findRequiredView(source, R.id.tvBindCar, "field 'tvBindCar' and method 'onViewClicked'");
    target.tvBindCar = finder.castView(view, R.id.tvBindCar, "field 'tvBindCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llCarinfo, "field 'llCarinfo'");
    target.llCarinfo = finder.castView(view, R.id.llCarinfo, "field 'llCarinfo'");
    // tvBack and rlName are only clickable and have no fields, so they are found but never cast or
    // stored.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlName, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each field keeps the activity from reaching its views after unbind; tvBack and
    // rlName had no fields and need no line here.
    target.llRoot = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvCompany = null;
    target.lvData = null;
    target.tvCardNo = null;
    target.tvModel = null;
    target.tvColor = null;
    target.tvBindCar = null;
    target.tvDelete = null;
    target.llCarinfo = null;
  }
}

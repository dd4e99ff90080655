/*
 * Binds RunoffRecDetailActivity's eight TextView and two ImageView fields to the source layout.
 * Taps on ivImageIn, ivImageOut and tvBack all go to the one onViewClicked method, which tells
 * them apart by view id. unbind nulls the ten fields but leaves the three click listeners
 * attached.
 */
package com.ralmetia.card.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class RunoffRecDetailActivity$$ViewBinder<T extends RunoffRecDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPlate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tvPlate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tvTimeIn, "field 'tvTimeIn'");
    target.tvTimeIn = finder.castView(view, R.id.tvTimeIn, "field 'tvTimeIn'");
    view = finder.findRequiredView(source, R.id.tvTimeOut, "field 'tvTimeOut'");
    target.tvTimeOut = finder.castView(view, R.id.tvTimeOut, "field 'tvTimeOut'");
    view = finder.findRequiredView(source, R.id.tvTimeLen, "field 'tvTimeLen'");
    target.tvTimeLen = finder.castView(view, R.id.tvTimeLen, "field 'tvTimeLen'");
    view = finder.findRequiredView(source, R.id.tvFee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tvFee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.tvNameIn, "field 'tvNameIn'");
    target.tvNameIn = finder.castView(view, R.id.tvNameIn, "field 'tvNameIn'");
    // ivImageIn is both a field and a click target, so one required lookup feeds both the cast and
    // the listener. The lookup's description names both uses, so a failure message shows each of
    // them.
    view = finder.findRequiredView(source, R.id.ivImageIn, "field 'ivImageIn' and method 'onViewClicked'");
    target.ivImageIn = finder.castView(view, R.id.ivImageIn, "field 'ivImageIn'");
    // The listener passes the tapped view through unchanged, because onViewClicked switches on its
    // id to choose the entry or the exit photo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNameOut, "field 'tvNameOut'");
    target.tvNameOut = finder.castView(view, R.id.tvNameOut, "field 'tvNameOut'");
    view = finder.findRequiredView(source, R.id.ivImageOut, "field 'ivImageOut' and method 'onViewClicked'");
    target.ivImageOut = finder.castView(view, R.id.ivImageOut, "field 'ivImageOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvBack is required only for its listener. It has no field, which is why unbind has no line
    // for it.
    view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvPlate = null;
    target.tvTimeIn = null;
    target.tvTimeOut = null;
    target.tvTimeLen = null;
    target.tvFee = null;
    target.tvNameIn = null;
    target.ivImageIn = null;
    target.tvNameOut = null;
    target.ivImageOut = null;
  }
}

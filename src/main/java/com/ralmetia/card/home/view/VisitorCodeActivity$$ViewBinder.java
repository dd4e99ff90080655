/*
 * Fills the visitor code screen's fields: the title, the content block, the code image, and the
 * password, count and validity time views. It also connects the back, llWeixin and llMess buttons
 * to the activity's onViewClicked. Every lookup is required, so a layout missing any of these ids
 * fails at bind time. unbind clears the seven view fields but leaves the click listeners on the
 * views.
 */
package com.ralmetia.card.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralmetia.card.R;

public class VisitorCodeActivity$$ViewBinder<T extends com.ralmetia.card.home.view.VisitorCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
        // castView throws on a view of another type than the field.
        target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvDtpsw, "field 'tvDtpsw'");
        target.tvDtpsw = finder.castView(view, R.id.tvDtpsw, "field 'tvDtpsw'");
        view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tvTimeStart, "field 'tvTimeStart'");
        target.tvTimeStart = finder.castView(view, R.id.tvTimeStart, "field 'tvTimeStart'");
        view = finder.findRequiredView(source, R.id.tvTimeEnd, "field 'tvTimeEnd'");
        target.tvTimeEnd = finder.castView(view, R.id.tvTimeEnd, "field 'tvTimeEnd'");
        // Back and both share buttons each get their own debounced listener. Each listener calls
        // the one handler, which switches on view id.
        view = finder.findRequiredView(source, R.id.tvBack, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llWeixin, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llMess, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the bound views after unbind.
        target.tvTitle = null;
        target.llContent = null;
        target.ivImage = null;
        target.tvDtpsw = null;
        target.tvNum = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
    }
}

/*
 * Screen showing the about-us text. After the layout is set and the views are bound, it sets its
 * title and asks a ContentPresenter to load the content. The presenter reports back through
 * onText, which fills tvContent. The back button closes the screen.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.center.callback.TextCallback;
import com.ralmetia.card.center.presenter.ContentPresenter;
import com.ralmetia.card.common.base.BaseActivity;

/**
 * Shows the about-us text from getAboutUs.
 */
public class AboutUsActivity extends BaseActivity implements TextCallback {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Must come after setContentView, because binding finds its views in the inflated layout;
        // before it, tvTitle and tvContent are null.
        ButterKnife.bind(this);
        tvTitle.setText("关于我们");
        // The presenter is not kept in a field. The activity passes itself as the TextCallback
        // that receives the text.
        new ContentPresenter(context, this).loadContent();
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public void onText(String text) {
        // Replaces any text already shown, so a second delivery overwrites the first.
        tvContent.setText(text);
    }
}

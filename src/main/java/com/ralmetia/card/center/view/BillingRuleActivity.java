/*
 * Reads the charge-rule type from the launching intent's "type" extra in initViews, falling back
 * to "1" when it is empty. It then asks StringPresenter to load the rules for that type with the
 * user token. The request is made only once, from onCreate.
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
import com.ralmetia.card.center.callback.ErrorCallback;
import com.ralmetia.card.center.presenter.StringPresenter;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.StringUtil;

/**
 * Shows billing rule text; the text arrives through onChargeRulesLoaded.
 */
public class BillingRuleActivity extends BaseActivity implements ErrorCallback {

    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    private StringPresenter presenter;
    /**
     * Default "1"; initViews overwrites it from the intent and resets it to "1" when
     * StringUtil.isEmpty reports the extra empty.
     */
    private String type = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_rule);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("计费规则");
        type = getIntent().getStringExtra("type");
        if (StringUtil.isEmpty(type)) {
            type = "1";
        }

        presenter = new StringPresenter(context, this);
        presenter.loadChargeRules(getToken(), type);
    }

    @OnClick(R.id.tvBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvBack) {
            finish();
        }
    }

    /**
     * The type given here becomes the extra that initViews reads, so a caller selects which rules
     * are shown.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, BillingRuleActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onChargeRulesLoaded(String text) {
        tvContent.setText(text);
    }
}

/*
 * Lets the user edit a nickname and hands it back to the caller as the nickname extra of an OK
 * result. The current name arrives in the same extra on the launching intent. Either the Done key
 * or the menu text can finish with a result, while back finishes without one.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.KeyboardUtils;
import com.ralmetia.card.common.util.StringUtil;

/**
 * @Description 会员模块——更新用户昵称页面
 */
public class ModifyNickNameActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.tvMenu)
    TextView tvMenu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        ButterKnife.bind(this);
        initViews();
    }

    private void initEditorAction() {
        // Only the Done action is handled; any other action returns false and keeps the editor's
        // default behaviour.
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String name = etName.getText().toString();
                    if(StringUtil.isEmpty(name)){
                        showToast("请输入昵称");
                        // Returning true consumes the action, so with an empty field the default
                        // Done handling is skipped and the user stays in the field.
                        return true;
                    }
                    Intent intent=new Intent();
                    intent.putExtra("nickname",name);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                // After a successful finish this also returns false, which leaves the default Done
                // handling to run.
                return false;
            }
        });
    }
    private void initViews(){
        tvTitle.setText("更改昵称");
        tvMenu.setText("完成");
        String name=getIntent().getStringExtra("nickname");
        if(!StringUtil.isEmpty(name)){
            etName.setText(name);
        }
        initEditorAction();
    }

    @OnClick({R.id.tvBack, R.id.tvMenu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMenu:
                String mName = etName.getText().toString();
                // The emptiness test uses the trimmed text, so a name made only of spaces is
                // refused, and the trimmed form is what gets returned.
                if (StringUtil.isEmpty(mName.trim())) {
                    showToast("昵称不能为空");
                } else {
                    KeyboardUtils.hideKeyboard(context, etName);
                    //实例化Intent
                    Intent intent=new Intent();
                    //添加数据
                    intent.putExtra("nickname",mName.trim());
                    //设置结果并退出
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }
    /**
     * Launched this way, with startActivity and no nickname extra, the field starts empty and the
     * OK result reaches no caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyNickNameActivity.class);
        context.startActivity(intent);
    }
}

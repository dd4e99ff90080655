/*
 * Shows a visitor's code image, password, number of valid uses and validity period, all read from
 * the intent extras that start writes, and lets the user pass the code on. onCreate binds the
 * views, then initViews reads the extras and fills the views in. llWeixin shares a bitmap snapshot
 * of llContent to the WEIXIN platform through the Umeng share API. llMess opens a messaging app
 * with a link built from recordId. onActivityResult forwards results to UMShareAPI so the share
 * flow can complete.
 */
package com.ralmetia.card.home.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.common.util.ImageUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 微信分享 友盟
 */
public class VisitorCodeActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.llContent)
    LinearLayout llContent;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.tvDtpsw)
    TextView tvDtpsw;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.tvTimeStart)
    TextView tvTimeStart;
    @Bind(R.id.tvTimeEnd)
    TextView tvTimeEnd;

    /**
     * Filled from the "id" extra in initViews and appended to the qrCodeUrl base for the text
     * message.
     */
    private String recordId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_code);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("访客二维码");
        Intent intent = getIntent();

        String erlcode = intent.getStringExtra("erlcode");
        String password = intent.getStringExtra("password");
        // Defaults to 0 when the extra is absent.
        int validTimes = intent.getIntExtra("validTimes", 0);
        String validPeriodStart = intent.getStringExtra("validPeriodStart");
        String validPeriodEnd = intent.getStringExtra("validPeriodEnd");
        recordId = intent.getStringExtra("id");

        ImageLoader.loadImage(erlcode, ivImage);//显示二维码
        tvDtpsw.setText(password);//动态密码
        // Adding an empty string turns the int into text. For the two dates below it also turns a
        // missing extra into the text "null".
        tvNum.setText(validTimes + "");
        tvTimeStart.setText(validPeriodStart + "");
        tvTimeEnd.setText(validPeriodEnd + "");
    }

    @OnClick({R.id.tvBack, R.id.llWeixin, R.id.llMess})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.llWeixin:
                showToast("发送给朋友");
                shareCodeImage();
                break;
            case R.id.llMess:
                // The message body is the qrCodeUrl base followed directly by the record id, with
                // no separator added.
                sendSms(ServerUrls.qrCodeUrl + recordId);
                break;
        }
    }

    private void shareCodeImage() {
        /**
         * 先用一个Bitmap记录llContent的内容
         * 然后分享过去
         */
        Bitmap bitmap = ImageUtils.viewToBitmap(llContent);
        // The snapshot of llContent is taken at tap time, so it holds whatever the content block
        // shows at that moment.
        UMImage image = new UMImage(context, bitmap);//传入Bitmap类型就行
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withText("").withMedia(image).share();
    }

    /**
     * 发送给朋友
     */
    private void sendSms(String code) {
        // SENDTO with a bare "smsto:" opens a messaging app with no recipient and the body filled
        // in. Without such an app a toast says so.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:"));
        intent.putExtra("sms_body", code);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("未找到短信应用");
        }
    }

    /**
     * 分享链接
     */
    private void shareLink() {
        //友盟分享功能
        UMImage image = new UMImage(context, R.mipmap.image_datu);
        UMWeb web = new UMWeb("http://www.baidu.com");
        web.setTitle("This is title");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("This is description");//描述
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .withMedia(web).share();
    }

    /**
     * 将结果交给友盟分享处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, the share library does not receive the result of the screen it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public static void start(Context context, String erlcode, String password, int validTimes,
                             String validPeriodStart, String validPeriodEnd, String id) {
        // These extra keys must match the ones read in initViews.
        Intent intent = new Intent(context, VisitorCodeActivity.class);
        intent.putExtra("erlcode", erlcode);
        intent.putExtra("password", password);
        intent.putExtra("validTimes", validTimes);
        intent.putExtra("validPeriodStart", validPeriodStart);
        intent.putExtra("validPeriodEnd", validPeriodEnd);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}

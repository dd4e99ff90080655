/*
 * Shows the about screen with the installed version name and links to the about-us and help
 * screens. Tapping the version row asks VersionPresenter for version data, sending the installed
 * version code as a string. The presenter answers through onVersion, which compares the server's
 * version_num with the installed code. Only when the server version is newer does it show
 * UpdateTipDialog. Choosing position 1 in that dialog queues an APK download and saves the file
 * name in prefs.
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
import com.ralmetia.card.center.callback.VersionCallback;
import com.ralmetia.card.center.dialog.UpdateTipDialog;
import com.ralmetia.card.center.model.MVersion;
import com.ralmetia.card.center.presenter.VersionPresenter;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.DownloadUtil;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.common.util.PrefsUtil;

public class AboutActivity extends BaseActivity implements VersionCallback {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvAbout)
    TextView tvAbout;
    @Bind(R.id.tvHelp)
    TextView tvHelp;
    @Bind(R.id.tvVersion)
    TextView tvVersion;

    /**
     * Created in initViews during onCreate, so every click path that uses it runs after it exists.
     */
    private VersionPresenter presenter;
    /**
     * Id of the queued download, or -1 while none has been queued; a new download cancels the
     * previous one first.
     */
    private long downloadId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        tvTitle.setText("关于我们");
        tvVersion.setText(ScreenUtil.getVersionName(context));
        presenter = new VersionPresenter(context, this);
    }

    @OnClick({R.id.tvBack, R.id.tvAbout, R.id.tvHelp, R.id.rlVersion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvAbout:
                AboutUsActivity.start(context);
                break;
            case R.id.tvHelp:
                HelpActivity.start(context);
                break;
            case R.id.rlVersion:
                checkUpdate();
                break;
        }
    }

    private void checkUpdate() {
        int currentVersion = ScreenUtil.getVersionCode(context);
        // The code is sent as text, so installed code 12 becomes "12".
        presenter.loadVersion(currentVersion + "");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onVersion(MVersion version) {// 获取版本信息
        final int currentVersion = ScreenUtil.getVersionCode(context);
        // Example: installed code 5 with server version_num 6 shows the dialog; an equal or lower
        // number, or a null version, shows nothing.
        if (version != null && version.version_num > currentVersion) {//服务器版本更高
            // Only the exact string "1" forces the update; null or any other value gives a normal
            // prompt.
            final boolean forceUpdate = "1".equals(version.sf_update);
            showUpdateDialog(version.download_address, forceUpdate);
        }
    }

    private void showUpdateDialog(final String url, boolean forceUpdate) {
        UpdateTipDialog dialog = new UpdateTipDialog(context, forceUpdate, new UpdateTipDialog.UpdateTipListener() {
            @Override
            public void onSelected(int position) {
                // Position 1 is the only choice that starts a download; any other position does
                // nothing here.
                if (position == 1) {
                    downloadApk(url);
                }
            }
        });
        dialog.show();
    }

    private void downloadApk(String url) {
        showToast("开始下载");

        // The current time in milliseconds gives each download a distinct file name.
        String apkFileName = "丽安通" + System.currentTimeMillis() + ".apk";
        if (downloadId != -1) {
            DownloadUtil.cancelDownload(context, downloadId);
        }
        // The name is stored under APK_FILE_NAME before queueing, so the file can later be found
        // through that key.
        PrefsUtil.putString("APK_FILE_NAME", apkFileName);
        downloadId = DownloadUtil.enqueueDownload(context, url, apkFileName, "丽安通", "新版本更新下载...");
    }
}

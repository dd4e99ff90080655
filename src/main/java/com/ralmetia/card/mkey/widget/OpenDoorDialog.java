/*
 * Shows a door-opening dialog that moves through three panels tracked in openState: 0 shows the
 * confirm panel with the name, 1 shows the spinning opening panel after a tap, and 2 shows the
 * opened panel. A tap on llClick goes through onViewClicked to startOpening, which notifies the
 * listener once and starts the animations. State 2 comes only from scheduleOpen, whose message 100
 * arrives three seconds later. It swaps the ring image, plays the chosen notification sound and
 * posts message 101, which closes the dialog a second later.
 */
package com.ralmetia.card.mkey.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.common.util.PrefsUtil;

public class OpenDoorDialog extends AlertDialog {
    @Bind(R.id.ivQuan)
    ImageView ivQuan;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.llOPenConfirm)
    LinearLayout llOPenConfirm;
    @Bind(R.id.ivOpenning)
    ImageView ivOpenning;
    @Bind(R.id.llOPenning)
    LinearLayout llOPenning;
    @Bind(R.id.llOPenned)
    LinearLayout llOPenned;
    @Bind(R.id.llClick)
    LinearLayout llClick;

    private LayoutInflater inflater;
    private OnOpenListener listener;
    private Context context;

    private String displayName = "";
    /**
     * 0 is idle, 1 follows the first tap and 2 follows message 100; only startOpening and the
     * handler write it.
     */
    private int openState = 0;

    /**
     * Built without a Looper argument, so it runs on the thread that constructs the dialog; since
     * its messages touch views, that must be the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent only by scheduleOpen, 3000 ms after the call. It sets state 2 whether or
                // not the user has tapped, unless the dialog was closed meanwhile (the back key).
                case 100:
                    if (!isShowing()) break;
                    openState = 2;
                    //播放声音
                    llOPenConfirm.setVisibility(View.GONE);
                    llOPenning.setVisibility(View.GONE);
                    llOPenned.setVisibility(View.VISIBLE);

                    ivQuan.setVisibility(View.VISIBLE);
                    ivQuan.clearAnimation();
                    ivQuan.setImageResource(R.mipmap.icon_quan_opened);

                    // Gives the opened panel one second on screen before message 101 dismisses the
                    // dialog.
                    handler.sendEmptyMessageDelayed(101, 1000);

                    playOpenSound();

                    break;
                case 101:
                    OpenDoorDialog.this.dismiss();
                    break;
            }
        }
    };

    /**
     * listener is later called by startOpening without a null check, so callers must pass one.
     */
    public OpenDoorDialog(Context context, String displayName, OnOpenListener listener) {
        super(context, R.style.dialog);

        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        this.displayName = displayName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    private void setupViews() {
        View layout = inflater.inflate(R.layout.dialog_open_door, null);
        // bind needs this layout's views, so it must follow setContentView; the handler and
        // startOpening use the bound fields and therefore need onCreate to have run.
        setContentView(layout);
        ButterKnife.bind(this, layout);

        this.setCanceledOnTouchOutside(false);

        tvName.setText(displayName);
    }

    @OnClick(R.id.llClick)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llClick: {
                startOpening();
                break;
            }
        }
    }

    private void startOpening() {
        // Only the first tap in state 0 counts; later taps, including those after message 100 has
        // set state 2, do nothing.
        if (openState == 0) {
            openState = 1;
            listener.onOpenStart();

            //显示开门中的动画
            llOPenConfirm.setVisibility(View.GONE);
            llOPenning.setVisibility(View.VISIBLE);

            ivQuan.setVisibility(View.VISIBLE);

            //logo动画
            Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
            ivOpenning.setAnimation(rotateAnim);
            ivOpenning.startAnimation(rotateAnim);
            //圈圈动画
            Animation nAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim_n);
            ivQuan.setAnimation(nAnim);
            ivQuan.startAnimation(nAnim);
        }
    }

    /**
     * Plays only when the S_OPEN_DOOR_TIP preference is on, which is the default. A
     * SOUND_TIP_POSITION of -1, also the default, selects the system default notification sound;
     * any other value is a row index in the notification sound list, so 0 picks its first row.
     */
    private void playOpenSound() {
        boolean isTip = PrefsUtil.getBoolean("S_OPEN_DOOR_TIP", true);
        if (isTip) {
            int position = PrefsUtil.getInt("SOUND_TIP_POSITION", -1);
            Ringtone rt;
            if (position == -1) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                rt = RingtoneManager.getRingtone(context, uri);
            } else {
                rt = getRingtone(RingtoneManager.TYPE_NOTIFICATION, position);
            }
            // No sound is found when the device has none or the chosen row is gone.
            if (rt != null) {
                rt.play();
            }
        }
    }

    public Ringtone getRingtone(int type, int position) {
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(type);
        // getCursor loads the list for the type set above; getRingtone(position) reads that list
        // and finds no row without it.
        manager.getCursor();
        return manager.getRingtone(position);
    }

    public void scheduleOpen() {
        handler.sendEmptyMessageDelayed(100, 3000);
    }

    public interface OnOpenListener {
        void onOpenStart();
    }
}

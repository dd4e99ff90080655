/*
 * Shows a door-opening dialog with no confirm step: as soon as it is created it starts the two
 * rotations on the opening panel. scheduleOpen posts message 100 three seconds later. That message
 * swaps to the opened panel, stops the ring spin, plays the chosen notification sound and posts
 * message 101 to dismiss the dialog half a second after. Unlike OpenDoorDialog it keeps no state
 * and takes no listener, so the only input after creation is the scheduleOpen call.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralmetia.card.R;
import com.ralmetia.card.common.util.PrefsUtil;

public class OpeningDialog extends AlertDialog {
    @Bind(R.id.ivQuan)
    ImageView ivQuan;
    @Bind(R.id.ivOpenning)
    ImageView ivOpenning;
    @Bind(R.id.llOPenning)
    LinearLayout llOPenning;
    @Bind(R.id.llOPenned)
    LinearLayout llOPenned;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Built without a Looper argument, so it runs on the constructing thread; since it updates
     * views, that must be the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent only by scheduleOpen. Unlike OpenDoorDialog, there is no state to update.
                // A dialog closed meanwhile (the back key) is left alone.
                case 100:
                    if (!isShowing()) break;
                    llOPenning.setVisibility(View.GONE);
                    llOPenned.setVisibility(View.VISIBLE);

                    ivQuan.setVisibility(View.VISIBLE);
                    ivQuan.clearAnimation();
                    ivQuan.setImageResource(R.mipmap.icon_quan_opened);

                    // Half a second here, against one second in OpenDoorDialog.
                    handler.sendEmptyMessageDelayed(101, 500);

                    playOpenSound();

                    break;
                case 101:
                    OpeningDialog.this.dismiss();
                    break;
            }
        }
    };

    public OpeningDialog(Context context) {
        super(context, R.style.dialog);

        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    private void setupViews() {
        // setContentView and then bind must come before startRotation, which uses the bound image
        // fields.
        View layout = inflater.inflate(R.layout.dialog_opening_door, null);
        setContentView(layout);
        ButterKnife.bind(this, layout);

        this.setCanceledOnTouchOutside(false);

        startRotation();
    }

    private void startRotation() {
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

    /**
     * Plays only when S_OPEN_DOOR_TIP is on, which is the default. A SOUND_TIP_POSITION of -1,
     * also the default, selects the system default notification sound; any other value indexes the
     * notification sound list, so 2 picks its third row.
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
        // getCursor fills the list for the type set above; without it getRingtone(position) has no
        // row to read.
        manager.getCursor();
        return manager.getRingtone(position);
    }

    public void scheduleOpen() {
        handler.sendEmptyMessageDelayed(100, 3000);
    }
}

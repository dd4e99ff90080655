/*
 * Lets the user choose a notification sound from a list, or follow the system default, and saves
 * the choice. initViews loads up to fifteen notification ringtones into a SoundAdapter and
 * restores the saved index, where -1 means the system default and turns the ivSel switch on.
 * Picking a list row or the switch plays a preview and turns the other choice off. Saving stores
 * the index and a display name through PrefsUtil and returns the name to the caller.
 */
package com.ralmetia.card.center.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.center.adapter.SoundAdapter;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.common.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：切换开门提示音
 */

public class SelectSoundActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMenu)
    TextView tvMenu;
    @Bind(R.id.lvData)
    ListView lvData;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivSel)
    ImageView ivSel;

    private RingtoneManager ringtoneManager;

    private SoundAdapter adapter;
    private List<Ringtone> ringtones;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sound);
        ButterKnife.bind(this);
        initViews();
        setupListeners();
    }

    private void setupListeners() {
        adapter.setOnSelectListener(new SoundAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // position indexes ringtones, the same list the adapter shows, so the preview
                // matches the tapped row.
                Ringtone ringtone = ringtones.get(position);
                playRingtone(ringtone);
                ivSel.setImageResource(R.mipmap.icon_switch_off);
            }
        });
        ivSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch stands for following the system: it clears the adapter's selection
                // and previews the default notification sound.
                ivSel.setImageResource(R.mipmap.icon_switch_on);
                adapter.setSelected(null);
                playDefaultRingtone();
            }
        });
    }

    private void initViews() {
        tvTitle.setText("开门音效");
        tvMenu.setText("保存");
        ringtones = loadRingtones(RingtoneManager.TYPE_NOTIFICATION);
        adapter = new SoundAdapter(context, ringtones);
        lvData.setAdapter(adapter);
        // -1, which is also the fallback when nothing is saved, selects the switch. Any other
        // value is used directly as an index into ringtones.
        int position = PrefsUtil.getInt("SOUND_TIP_POSITION", -1);
        if (position == -1) {
            ivSel.setImageResource(R.mipmap.icon_switch_on);
        } else {
            ivSel.setImageResource(R.mipmap.icon_switch_off);
            Ringtone ringtone = ringtones.get(position);
            adapter.setSelected(ringtone);
        }
    }

    @OnClick({R.id.tvBack, R.id.tvMenu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMenu:
                saveSelection();
                break;
        }
    }

    private void saveSelection() {
        Ringtone ringtone = adapter.getSelected();
        int selectedIndex = adapter.getSelectedIndex();
        // The index is saved even when it is -1, which initViews reads back as the switch choice.
        // The name saved and returned is 跟随系统 for -1, and the selected ringtone's title otherwise.
        PrefsUtil.putInt("SOUND_TIP_POSITION", selectedIndex);
        Intent intent = new Intent();
        if (selectedIndex == -1) {
            PrefsUtil.putString("SOUND_TIP_NAME", "跟随系统");
            intent.putExtra("name", "跟随系统");

        } else {
            PrefsUtil.putString("SOUND_TIP_NAME", ringtone.getTitle(context));
            intent.putExtra("name", ringtone.getTitle(context));

        }
        setResult(RESULT_OK, intent);
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectSoundActivity.class));
    }

    /**
     * Reads notification ringtones by cursor position from a RingtoneManager and keeps at most the
     * first fifteen. For example, 40 available give 15 entries, and 8 give all 8.
     */
    public List<Ringtone> loadRingtones(int ringtoneManagerType) {

        List<Ringtone> ringtoneList = new ArrayList<>();
        ringtoneManager = new RingtoneManager(context);
        ringtoneManager.setType(ringtoneManagerType);
        Cursor cursor = ringtoneManager.getCursor();
        int count = cursor.getCount();
        if (count > 15) {
            count = 15;
        }
        for (int i = 0; i < count; i++) {
            ringtoneList.add(ringtoneManager.getRingtone(i));
        }
        return ringtoneList;
    }

    private synchronized void playRingtone(Ringtone ringtone) {

        ringtone.play();
    }

    private void playDefaultRingtone() {

        // Resolves the default notification sound's URI and plays it directly, without going
        // through the fifteen listed ringtones.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context, notification);
        ringtone.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ringtoneManager = null;
    }
}

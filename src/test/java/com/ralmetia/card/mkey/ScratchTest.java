package com.ralmetia.card.mkey;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void t() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Uri d = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        System.out.println("SCRATCH default=" + d + " rt=" + RingtoneManager.getRingtone(c, d));
        RingtoneManager.setActualDefaultRingtoneUri(c, RingtoneManager.TYPE_NOTIFICATION, Uri.parse("content://media/internal/audio/media/1"));
        Ringtone rt = RingtoneManager.getRingtone(c, d);
        System.out.println("SCRATCH after set rt=" + rt);
        if (rt != null) { rt.play(); System.out.println("SCRATCH playing=" + rt.isPlaying()); }
        RingtoneManager m = new RingtoneManager(c);
        m.setType(RingtoneManager.TYPE_NOTIFICATION);
        System.out.println("SCRATCH cursor=" + m.getCursor());
        System.out.println("SCRATCH pos0=" + m.getRingtone(0));
        System.out.println("SCRATCH millis=" + System.currentTimeMillis());
    }
}

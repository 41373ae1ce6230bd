/*
 * Relays audio effect session open and close broadcasts, with session id, package and an open
 * flag, to every SessionRegistry listener.
 */
package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.AudioEffect;

/** Audio effect control sessions opened and closed by players. */
public class EffectSessionReceiver extends BroadcastReceiver {
    public static EffectSessionReceiver instance;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the session extra reports session 0.
        int session = intent.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, 0);
        String packageName = intent.getStringExtra(AudioEffect.EXTRA_PACKAGE_NAME);
        // Any action other than open, including close, reports open as false.
        boolean open = AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION.equals(intent.getAction());
        for (SessionRegistry.SessionListener listener : SessionRegistry.getInstance().listeners) {
            listener.onPlayerStateChanged(session, packageName, open);
        }
    }
}

/*
 * Checks the application's start-up: its singleton, the module manager and its four modules, the
 * install time, and the favourite playlist saved by the start task.
 */
package com.raldeza.music.player.mp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.AppUtils;
import com.MetaDataPreferences;
import com.ModuleManager;
import com.Playlist;
import com.PlaylistManager;
import com.ThemeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class VBAppTest {

    @Test
    public void startSetsUpModulesSkinInstallTimeAndFavourites() throws Exception {
        VBApp app = (VBApp) RuntimeEnvironment.getApplication();
        assertSame(app, VBApp.instance);
        assertSame(app, ModuleManager.instance.context);
        assertEquals(4, ModuleManager.instance.modules.size());
        assertTrue(ModuleManager.instance.modules.get(2) instanceof ThemeModule);
        assertEquals("", MetaDataPreferences.instance.getSkinName());

        // The favourite is built before waiting and must equal the first playlist saved once the
        // start task is done.
        Playlist favourite = Playlist.createFavorite(app);
        // the start task runs on AsyncTask's serial executor: wait for it
        FutureTask<Void> startDone = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(startDone);
        // This task is queued after the start task on the serial executor, so get() returns only
        // once the start task has finished.
        startDone.get();
        assertTrue(AppUtils.getLongPref(app, "first_install_time", 0L) > 0L);
        assertEquals(favourite, PlaylistManager.getPlaylists(app).get(0));
    }
}

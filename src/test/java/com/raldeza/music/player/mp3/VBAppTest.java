package com.raldeza.music.player.mp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

        Playlist favourite = Playlist.createDefault(app);
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !PlaylistManager.getPlaylists(app).contains(favourite); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(AppUtils.getLongPref(app, "first_install_time", 0L) > 0L);
        assertEquals(favourite, PlaylistManager.getPlaylists(app).get(0));
    }
}

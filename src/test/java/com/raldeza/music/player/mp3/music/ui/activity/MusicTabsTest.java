/*
 * Checks that the music home screen builds one tab per pager page, four in all, with the artists
 * label on the third, and that clicking that tab moves the pager to page 2. A real MusicService is
 * created and its binder registered for binding, and storage is granted up front so the permission
 * dialog does not hold back the tabs.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import com.raldeza.music.player.mp3.music.PlayerStandIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import android.content.ComponentName;
import android.content.Intent;
import androidx.media.MediaBrowserServiceCompat;
import com.raldeza.music.player.mp3.music.service.MusicService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The music home screen: four tabs from the pager's pages; a tab click turns the pager. */
@RunWith(RobolectricTestRunner.class)
public class MusicTabsTest {

    /**
     * Runs before every test so the player connection is in place when the activity starts.
     */
    @Before
    public void connectPlayer() throws Exception {
        PlayerStandIn.connect();
    }

    @Test
    public void tabsFollowThePagerAndAClickTurnsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Binding to the MusicService component returns this binder, taken from onBind with the
        // media browser interface, so the activity's connection reaches this instance.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // With storage already granted, the tabs are built during setup without any dialog answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Closing the controller at the end of the block tears the activity down.
        try (ActivityController<MusicActivity> controller =
                     Robolectric.buildActivity(MusicActivity.class).setup()) {
            MusicActivity activity = controller.get();
            // Lets the tab setup posted during creation run before the tabs are counted.
            ShadowLooper.idleMainLooper();
            assertEquals(4, activity.mTabSegment.getTabCount());
            assertEquals(app.getString(com.raldeza.music.player.mp3.R.string.artists),
                    activity.mTabSegment.getAdapter().viewList.get(2).getText().toString());

            // Tab indexes and pager pages match one to one: tab 2 turns the pager to page 2.
            activity.mTabSegment.getAdapter().viewList.get(2).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(2, activity.mVpMusic.getCurrentItem());
        }
    }
}

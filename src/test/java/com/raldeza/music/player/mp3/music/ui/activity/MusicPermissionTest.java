package com.raldeza.music.player.mp3.music.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import com.PermissionNames;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The music home asks for storage first through its dialog: Allow makes the request, granted builds
 * the four tabs, denied closes the screen, close only dismisses the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPermissionTest {

    private MusicActivity answerStorageRequest(boolean grant) {
        MusicLibraryStandIn.connectPlayer();
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PermissionNames.STORAGE, request.requestedPermissions);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionNames.STORAGE);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void grantedRequestBuildsTheFourTabs() {
        assertEquals(4, answerStorageRequest(true).mTabSegment.getTabCount());
    }

    @Test
    public void deniedRequestClosesTheScreen() {
        assertTrue(answerStorageRequest(false).isFinishing());
    }

    @Test
    public void closeDismissesTheDialogWithoutARequest() {
        MusicLibraryStandIn.connectPlayer();
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(activity.isFinishing());
    }
}

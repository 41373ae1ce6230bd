/*
 * The music home screen shows a storage dialog when it is created and requests nothing until Allow
 * is pressed. A helper drives the Allow path and answers the request: a grant must build the four
 * tabs, a denial must finish the activity. The close button only hides the dialog. The last test
 * calls the storage helper with a recording callback and checks that a denial after Allow reaches
 * it as onDenied alone, with no onCancel when the dialog goes away.
 */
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

import com.FolderUtils;
import com.PermissionCallback;
import com.PermissionNames;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;
import com.raldeza.music.player.mp3.music.ui.dialog.MusicPermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The music home asks for storage first through its dialog: Allow makes the request, granted builds
 * the four tabs, denied closes the screen, close only dismisses the dialog. After Allow the caller
 * hears the answer alone, no cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPermissionTest {

    /**
     * Builds the screen, presses Allow, checks what was requested and answers with the same result
     * for every entry. It then runs the looper so the follow-up work is done before the caller
     * asserts.
     */
    private MusicActivity answerStorageRequest(boolean grant) {
        MusicLibraryStandIn.connectPlayer();
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        // Before Allow only the dialog is up, and no request may have been made yet.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_allow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PermissionNames.STORAGE, request.requestedPermissions);
        if (grant) {
            // Granting on the application shadow makes later permission checks see the grant. A
            // denial needs no such step, since nothing was granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionNames.STORAGE);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // The request code and names go back unchanged, so the activity can match this answer to
        // its own request.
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
        // Kept before the click so its state can be checked after the dialog closes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Closing the dialog must neither request anything nor finish the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void allowReportsTheAnswerWithoutACancel() {
        MusicLibraryStandIn.connectPlayer();
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        // Records each callback in the order it fires. Exactly one entry is expected.
        List<String> calls = new ArrayList<>();
        FolderUtils.requestStoragePermission(activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                calls.add("granted");
            }

            @Override
            public void onDenied() {
                calls.add("denied");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        // Called as the allow button calls it: ButterKnife's click debounce is static, and a click
        // at the end of an earlier test can leave it off.
        ((MusicPermissionDialog) ShadowDialog.getLatestDialog()).allowPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int denied = PackageManager.PERMISSION_DENIED;
        // Every entry is denied, and the idle lets any cancel path run before the list is checked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied});
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("denied"), calls);
    }
}

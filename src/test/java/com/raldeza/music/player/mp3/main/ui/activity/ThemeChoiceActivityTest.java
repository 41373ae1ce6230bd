/*
 * Robolectric tests of the theme picker that cover three cases: a locked theme whose unlock is
 * confirmed but never rewarded, a free theme that applies and closes the picker, and a theme
 * picked while MainActivity is open that repaints that screen. Before each test the player clients
 * are bound to a MusicService, so the screens can connect. openChoice waits until the picker has
 * loaded six themes. clickTheme then gives the list a real size, so rows exist before one is
 * clicked.
 */
package com.raldeza.music.player.mp3.main.ui.activity;

import com.raldeza.music.player.mp3.music.PlayerStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.AppUtils;
import com.FolderUtils;
import com.MetaDataPreferences;
import com.SkinConstraintLayout;
import com.raldeza.music.player.mp3.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeChoiceActivityTest {

    /**
     * Runs before every test, because each screen built here binds a player client on creation.
     */
    @Before
    public void connectPlayer() throws Exception {
        PlayerStandIn.connect();
    }

    @Test
    public void lockedThemeStaysLockedWithoutAReward() {
        ThemeChoiceActivity choice = openChoice();
        clickTheme(choice, 2);
        DialogFragment unlock = (DialogFragment) choice.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
        ((AlertDialog) unlock.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog button, which leaves the shaper overlay showing until
        // the looper clock moves on.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, choice.mLlShaper.getVisibility());

        // Advances the main looper's clock by 11 seconds, so tasks delayed up to that span run; by
        // then the overlay must be hidden and the failure toast shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        assertEquals(View.GONE, choice.mLlShaper.getVisibility());
        assertEquals(choice.getString(R.string.reward_cp_failed_content), ShadowToast.getTextOfLatestToast());
        // Without a reward, no unlock flag is stored for position 2, the skin stays empty and the
        // picker stays open.
        assertFalse(AppUtils.getBooleanPref(choice, "is_theme_unlocked:2", false));
        assertEquals("", MetaDataPreferences.instance.getSkinName());
        assertFalse(choice.isFinishing());
    }

    @Test
    public void freeThemeApplies() {
        FolderUtils.unlockTheme(4);
        ThemeChoiceActivity choice = openChoice();
        clickTheme(choice, 0);
        assertEquals("", MetaDataPreferences.instance.getSkinName());
        assertEquals(0, AppUtils.getIntPref(choice, "theme_num", -1));
        // The picker finishes with the fixed result code 3235 rather than RESULT_OK.
        assertEquals(3235, shadowOf(choice).getResultCode());
        assertTrue(choice.isFinishing());
    }

    @Test
    public void chosenThemeReachesTheMainScreen() {
        // MainActivity is built first and its background sampled, so the test checks that an
        // already-open screen follows the new theme.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.con_screen) instanceof SkinConstraintLayout);
        View screen = main.findViewById(R.id.drawer_layout);
        int before = ((BitmapDrawable) screen.getBackground()).getBitmap().getPixel(0, 0);
        // Storing the unlock flag for position 4 lets the click apply the "pink" skin, instead of
        // stopping at the unlock dialog seen for position 2.
        AppUtils.putBooleanPref(main, "is_theme_unlocked:4", true);

        clickTheme(openChoice(), 4);

        assertEquals("pink", MetaDataPreferences.instance.getSkinName());
        int after = ((BitmapDrawable) screen.getBackground()).getBitmap().getPixel(0, 0);
        // The top-left pixel must equal one fixed opaque colour and differ from the one read
        // before the click.
        assertEquals(0xFF3A1030, after);
        assertTrue(before != after);
    }

    private static ThemeChoiceActivity openChoice() {
        ThemeChoiceActivity choice = Robolectric.buildActivity(ThemeChoiceActivity.class).setup().get();
        // Themes load off the main thread, so the looper is idled until six are listed or five
        // seconds of wall time pass; on timeout it returns anyway and the later assertions fail.
        for (long end = System.currentTimeMillis() + 5000; choice.themes.size() < 6 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle flushes work posted just as the list filled.
        shadowOf(Looper.getMainLooper()).idle();
        return choice;
    }

    private static void clickTheme(ThemeChoiceActivity choice, int position) {
        RecyclerView list = choice.mRvSkin;
        // The RecyclerView has no size until it is measured and laid out, and until then
        // findViewHolderForAdapterPosition returns null; 1080×1920 must be tall enough for row 4
        // to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets click handlers that post to the main looper finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

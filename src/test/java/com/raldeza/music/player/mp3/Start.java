/*
 * Walks the app from its launcher screen to MainActivity the way a user would. Each screen that
 * the previous one starts is launched in turn, and a PNG is saved of every screen and every
 * further guide page. GuideActivity is paged through and its start button clicked; other screens
 * are waited on until they start the next one themselves.
 */
package com.raldeza.music.player.mp3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.raldeza.music.player.mp3.main.ui.activity.GuideActivity;
import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app in Robolectric as a device would and writes a PNG of
 * each screen under target/screens/. Run only by {@code mvn -B test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /**
     * Counts saved shots and prefixes each file name. For example, a third shot named guide_page_2
     * is written as 3_guide_page_2.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        VBApp app = (VBApp) RuntimeEnvironment.getApplication();
        // As on a device, the screens' player clients bind to the app's own MusicService.
        MusicLibraryStandIn.connectPlayer();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        while (!(activity instanceof MainActivity)) {
            if (activity instanceof GuideActivity) {
                ViewPager pager = activity.findViewById(R.id.guide_viewPager);
                // launch has already captured page 0 under the activity's name, so paging starts
                // at 1 and file names start at page 2.
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page, false);
                    shadowOf(Looper.getMainLooper()).idle();
                    save(activity, "guide_page_" + (page + 1));
                }
                activity.findViewById(R.id.tv_start).performClick();
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Polls for up to 20 seconds of wall time. Each round advances the main looper by 100
            // ms to fire delayed posts, then sleeps 10 ms so background threads can progress.
            for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertNotNull(activity.getClass().getSimpleName() + " started no screen", next);
            activity = launch(next);
        }
    }

    private Activity launch(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the started component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(activity, type.getSimpleName());
        return activity;
    }

    private void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the setup and idle in launch have
        // already produced.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + (++shot) + "_" + name + ".png");
        // Creates target/screens on the first save.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
    }
}

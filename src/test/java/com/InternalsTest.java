/*
 * Checks two internals under Robolectric: how AutoFitLayout measures a child, and how a long log
 * line is cut to length when PersistLogTask stores it.
 */
package com;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;

import com.garberen.AutoFitLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InternalsTest {

    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void autoFitLayoutMeasuresChildrenToItsPaddedArea() {
        AutoFitLayout layout = new AutoFitLayout(app, null);
        layout.setPadding(10, 10, 10, 10);
        View child = new View(app);
        layout.addView(child);
        layout.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        // With exact specs of 200 by 100 and 10 px of padding on each side, the child gets 200 -
        // 20 = 180 by 100 - 20 = 80.
        assertEquals(180, child.getMeasuredWidth());
        assertEquals(80, child.getMeasuredHeight());
    }

    @Test
    public void longLogLineIsStoredCutTo1024Characters() {
        AnalyticsService service = new AnalyticsService(app);
        // Initialises the persisted config first so the task has preferences to write to.
        service.persistedConfig.forceInitialize();
        // Runs the task directly on this thread with a 2000-character message of 'x'.
        new PersistLogTask(service.logger, 6, "Error", new String(new char[2000]).replace('\0', 'x'), null, null).run();
        String stored = service.persistedConfig.getPreferences().getString(service.persistedConfig.entryStore.valueKey, null);
        assertEquals(1024, stored.length());
        // The text after the first colon begins with the tag, a comma and a space, and then the
        // message.
        assertEquals("Error, xxx", stored.substring(stored.indexOf(':') + 1, stored.indexOf(':') + 11));
    }
}

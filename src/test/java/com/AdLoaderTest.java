/*
 * Runs AdLoader and FolderUtils under Robolectric with MobileAds.fillForTests switching whether ad
 * requests are filled. The interpolated Recorder callback collects every interstitial that is
 * created and counts failures and closes. Each test starts a load, then idles the main looper so
 * the queued callbacks run before the assertions.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /**
     * ads keeps every interstitial in creation order, so a retry or a reload shows up as a second
     * entry.
     */
    static class Recorder extends InterstitialLoadCallback {
        final List<InterstitialAd> ads = new ArrayList<>();
        int failed, closed;

        @Override public void onAdCreated(InterstitialAd ad) { ads.add(ad); }
        @Override public void onInterstitialClosed() { closed++; }
        @Override public void onAdFailedToLoad() { failed++; }
    }

    @After
    public void noFill() {
        // Reset after each test, so a test that does not set the flag runs with no fill.
        MobileAds.fillForTests = false;
    }

    @Test
    public void failedInterstitialTriesTheNextIdThenReportsOneFailure() {
        Recorder recorder = new Recorder();
        AdLoader.loadInterstitialWithConfig(RuntimeEnvironment.getApplication(), new AdConfig("a", "b", ""), true, recorder);
        shadowOf(Looper.getMainLooper()).idle();

        // With no fill, the first id fails and the second is tried, giving two ads.
        assertEquals(2, recorder.ads.size());
        assertNotSame(recorder.ads.get(0), recorder.ads.get(1));
        // Only one failure is reported, after the second id also fails.
        assertEquals(1, recorder.failed);
        assertFalse(recorder.ads.get(1).isLoaded());
    }

    @Test
    public void closedInterstitialReloadsAndReportsTheClose() {
        MobileAds.fillForTests = true;
        Recorder recorder = new Recorder();
        AdLoader.loadInterstitialWithConfig(RuntimeEnvironment.getApplication(), new AdConfig("a", "b", ""), true, recorder);
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd ad = recorder.ads.get(0);
        assertTrue(ad.isLoaded());

        // Showing, then idling, lets the close callback run.
        ad.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, recorder.closed);
        // Closing loads a fresh interstitial, which is filled again.
        assertEquals(2, recorder.ads.size());
        assertTrue(recorder.ads.get(1).isLoaded());
    }

    @Test
    public void nativeAdReachesTheListenerUnderItsOwnName() {
        MobileAds.fillForTests = true;
        final List<UnifiedNativeAd> shown = new ArrayList<>();
        // Requests one native ad for the songs unit and records what the listener receives.
        FolderUtils.loadNativeAds(AdUnitIds.songs, 1, new NativeAdListener() {
            @Override public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) { shown.add(ad); }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shown.size());
    }
}

/*
 * The constructor sizes the output arrays to the bar count and tries to attach a Visualizer to the
 * session. Any runtime failure leaves visualizer null and sets useSnoop instead.
 */
package com;

import android.content.Context;
import android.media.audiofx.Visualizer;

import java.lang.reflect.Method;

/** Capture state of the output mix: a Visualizer on the session, or MediaPlayer.snoop without it. */
public class VisualizerHelper {
    public Context context;
    public boolean useSnoop;
    public Visualizer visualizer;
    public int captureMode;
    public byte[] captureBuffer;
    public int[] output;
    public int[] snoopBuffer;
    public Method snoopMethod;
    public int errorCount;
    public long lastNonZeroTime;
    public int barCount;

    public VisualizerHelper(Context context, int sessionId, int size, int captureMode) {
        this.context = context;
        this.captureMode = captureMode;
        this.barCount = size;
        output = new int[size];
        snoopBuffer = new int[size];
        int captureSize = size;
        try {
            visualizer = new Visualizer(sessionId);
            // Rounds up to a power of two: size 100 gives 128, and size 64 stays 64.
            captureSize = Integer.highestOneBit(size - 1) << 1;
            visualizer.setCaptureSize(captureSize);
        } catch (RuntimeException e) {
            // Cleared because the Visualizer may already exist when setCaptureSize is what failed.
            visualizer = null;
            useSnoop = true;
        }
        captureBuffer = new byte[Math.max(captureSize, size)];
    }

    /** 1 when MediaPlayer.snoop gave no samples, else 0. */
    public static int parseStatus(String result) {
        try {
            // For example, "12" gives 0, while "0", "-3" and "abc" give 1.
            return Integer.parseInt(result.trim()) > 0 ? 0 : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}

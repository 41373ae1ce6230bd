package com;

import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

/** Captures LED frames until stopped or until the activity releases its visualizer. */
public class VisualizerThread extends Thread {
    public volatile boolean running;
    private final MainActivity activity;

    public VisualizerThread(MainActivity activity) {
        super("VisualizerThread");
        this.activity = activity;
    }

    @Override
    public void run() {
        // running starts false, so set it before start() or the thread exits at once. volatile
        // lets a stop from another thread be seen.
        while (running && activity.visualizerHelper != null) {
            activity.runVisualizerLoop();
        }
    }
}

// Stand-in: a piece of the analytics (measurement) SDK copied into this package; only the
// copies use it, and nothing is sent anywhere.
package com;

import android.content.Context;

import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/** The SDK's central service: it holds the components and counts their initialisation. */
public class AnalyticsService {
    public final Context context;
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public final StorageComponent storage = new StorageComponent();
    public final ConfigComponent config = new ConfigComponent();
    public final ConfigComponent settings = config;
    public final PlayerComponent player = new PlayerComponent();
    public final RendererComponent renderer = new RendererComponent();
    public final QueueComponent queue = new QueueComponent();
    public final AudioEngineComponent audioEngine = new AudioEngineComponent();
    public final EqualizerComponent equalizer = new EqualizerComponent();
    public final PersistLogger logger = new PersistLogger(this);
    public final PersistedConfig persistedConfig;
    public final Random random = new SecureRandom();
    public boolean paused;
    public Track lastUpdate;

    private final AnalyticsEngine controller = new AnalyticsEngine() {
        @Override
        public void pause() {
            paused = true;
        }

        @Override
        public void resume() {
            paused = false;
        }
    };

    public AnalyticsService(Context context) {
        this.context = context;
        persistedConfig = new PersistedConfig(this);
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public AnalyticsEngine getController() {
        return controller;
    }

    public PlayerComponent getPlayer() {
        return player;
    }

    public RendererComponent getRenderer() {
        return renderer;
    }

    public QueueComponent getQueue() {
        return queue;
    }

    public AudioEngineComponent getAudioEngine() {
        return audioEngine;
    }

    public EqualizerComponent getEqualizer() {
        return equalizer;
    }

    public void notSupported() {
        throw new UnsupportedOperationException("Unexpected call on client side");
    }

    public PersistedConfig getPersistedConfig() {
        return persistedConfig;
    }

    public Random getRandom() {
        return random;
    }

    public void ensureReady() {
        persistedConfig.ensureReady();
    }

    public void applyUpdate(Track track) {
        lastUpdate = track;
    }
}

/*
 * An AnalyticsEngine that passes every call to the AnalyticsService held by BaseComponent,
 * exposing its controller and component getters. Storage and config are first passed through
 * AnalyticsService.ensureInitialized before being returned; the other getters return the service's
 * accessors directly.
 */
package com;

public class DelegatingEngine extends BaseComponent implements AnalyticsEngine {


    @Override
    public void pause() {
        service.getController().pause();
    }

    @Override
    public void resume() {
        service.getController().resume();
    }

    public StorageComponent getStorage() {
        AnalyticsService.ensureInitialized(service.storage);
        return service.storage;
    }

    public PlayerComponent getPlayer() {
        return service.getPlayer();
    }

    public RendererComponent getRenderer() {
        return service.getRenderer();
    }

    public QueueComponent getQueue() {
        return service.getQueue();
    }

    public AudioEngineComponent getAudioEngine() {
        return service.getAudioEngine();
    }

    public EqualizerComponent getEqualizer() {
        return service.getEqualizer();
    }

    public void notSupported() {
        service.notSupported();
        // 总是以 NullPointerException 结束
        throw null;
    }

    public DelegatingEngine(AnalyticsService engine) {
        // super runs first as Java requires, so the null check only happens after the base class
        // has stored the engine.
        super(engine);
        AppUtils.requireNonNull(engine);
    }

    public ConfigComponent getConfig() {
        AnalyticsService.ensureInitialized(service.config);
        return service.config;
    }
}

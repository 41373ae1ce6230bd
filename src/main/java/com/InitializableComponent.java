/*
 * Base for components that must be initialized exactly once. Each constructed instance is counted
 * on the shared service, and the service's initialized count goes up when an instance completes
 * initialization. Calling either initialization path a second time throws.
 */
package com;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(AnalyticsService analyticsService) {
        super(analyticsService);
        service.componentCount++;
    }

    /**
     * If needsInit() is false, the component is marked ready immediately. If it is true, nothing
     * happens, and forceInitialize must be called later to run onInitialize.
     */
    public final void initializeIfNeeded() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!needsInit()) {
            service.initializedCount.incrementAndGet();
            initialized = true;
        }
    }

    public void onInitialize() {

    }

    public abstract boolean needsInit();

    public final void forceInitialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            onInitialize();
            service.initializedCount.incrementAndGet();
            initialized = true;
        }
    }

    public final boolean isInitialized() {
        if (initialized) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Guard for methods that need a finished initialization. It throws IllegalStateException
     * otherwise.
     */
    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }
}

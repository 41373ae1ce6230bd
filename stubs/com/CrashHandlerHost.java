// Stand-in: a piece of the analytics (measurement) SDK copied into this package; only the
// copies use it, and nothing is sent anywhere.
package com;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's worker thread; its errors go to the logger. */
public class CrashHandlerHost extends InitializableComponent {
    private ExecutorService worker;

    public CrashHandlerHost(AnalyticsService service) {
        super(service);
    }

    @Override
    public boolean needsInit() {
        return false;
    }

    public PersistLogger getLogger() {
        return service.logger;
    }

    public synchronized void post(Runnable task) {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "Measurement Worker");
                thread.setUncaughtExceptionHandler(new CrashReporterHandler(this, thread.getName()));
                return thread;
            });
        }
        worker.execute(task);
    }
}

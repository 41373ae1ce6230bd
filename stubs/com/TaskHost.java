// Stand-in: a piece of the analytics (measurement) SDK copied into this package; only the
// copies use it, and nothing is sent anywhere.
package com;

/** Runs the SDK's delayed tasks; its crash handler host owns the worker thread. */
public class TaskHost {
    public final CrashHandlerHost crashHandlerHost;

    public TaskHost(CrashHandlerHost crashHandlerHost) {
        this.crashHandlerHost = crashHandlerHost;
    }

    public void verifyState() {
        crashHandlerHost.checkInitialized();
    }

    public CrashHandlerHost getCrashHandlerHost() {
        return crashHandlerHost;
    }

    public static class TaskHolder {
        public final Object host;

        public TaskHolder(Object host) {
            this.host = host;
        }
    }
}

/*
 * Runnable that makes the host's service ready, then applies one track update to it, in that
 * order.
 */
package com;

public final class UpdateTask implements Runnable {
    public final UpdateHost host;
    public final Track item;

    @Override
    public final void run() {
        host.service.ensureReady();
        host.service.applyUpdate(item);
    }

    public UpdateTask(UpdateHost updateHost, Track track) {
        host = updateHost;
        item = track;
    }
}

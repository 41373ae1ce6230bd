/*
 * Runnable that calls Dispatcher.deliver with the stored owner and observer on whichever thread
 * runs it.
 */
package com;

public final class SubscribeTask implements Runnable {

    public final Dispatcher owner;
    public final ResultObserver observer;

    public SubscribeTask(Dispatcher owner, ResultObserver observer) {

        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void run() {
        Dispatcher.deliver(owner, observer);
    }

}

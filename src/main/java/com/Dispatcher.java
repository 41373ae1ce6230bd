package com;

/** Subscribes its observers to its source (the work SubscribeTask runs on another thread). */
public class Dispatcher {
    public Observable<Object> source;

    public static void deliver(Dispatcher owner, ResultObserver observer) {
        // owner.source must be set before this is called.
        owner.source.subscribe(observer);
    }
}

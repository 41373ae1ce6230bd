/*
 * Holds a set of observers and, on dispatch, either updates each one now or only marks it for a
 * later update. An observer is marked when its target is an Activity other than the tracker's
 * current one for its owner.
 */
package com;

import android.app.Activity;

import java.util.ArrayList;

public class LifecycleDispatcher {
	public final ArrayList<UpdateObserver> listeners;
	
	public LifecycleDispatcher() {
		listeners = new ArrayList<UpdateObserver>();
	}
	
	public void dispatch(Object config) {
		UpdateObserver[] listenerArray = null;
		synchronized (this) {
			// Copies the list under the lock so listeners can be added or removed while the loop
			// runs. The loop then visits the newest first.
			listenerArray = listeners.toArray(new UpdateObserver[listeners.size()]);
		}
		for (int i = listenerArray.length - 1; i >= 0; i--) {
			ActivityLifecycleTracker.Observer observer = (ActivityLifecycleTracker.Observer) listenerArray[i];
			// Activities other than the current one only get marked and are updated later
			if (ActivityLifecycleTracker.getCurrentActivityRef(observer.owner) != null
					&& observer.target != ActivityLifecycleTracker.getCurrentActivityRef(observer.owner).get()
					&& observer.target instanceof Activity) {
				observer.pendingUpdate = true;
			} else {
				observer.update();
			}
		}
	}
	
	public synchronized void addListener(UpdateObserver listener) {
		if (listener == null) {
			throw new NullPointerException();
		}
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	
	public synchronized void removeListener(UpdateObserver listener) {
		listeners.remove(listener);
	}
}

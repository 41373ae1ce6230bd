// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

/** An ad loader's state; a call that repeats the state it is in is refused. */
public class LoadStatus {
    public enum State {
        IDLE,
        LOADING
    }

    public State state = State.IDLE;

    public boolean isInvalidTransition(State next, String call) {
        if (state == next) {
            android.util.Log.w("AudienceNetwork", call + " called while " + state);
            return true;
        }
        state = next;
        return false;
    }
}

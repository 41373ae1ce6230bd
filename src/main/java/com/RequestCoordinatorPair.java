package com;

/**
 * Coordinates a pair of requests, starting the second one when a request other than the second
 * reports back to this parent.
 */
public final class RequestCoordinatorPair implements RequestParent, LoadRequest {

    /**
     * May be null; every call on it is guarded.
     */
    public final RequestParent parent;
    /**
     * Both must be assigned before any method but the constructor runs; they are dereferenced
     * without null checks.
     */
    public LoadRequest first, second;

    public RequestCoordinatorPair(RequestParent parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        first.a();
        second.a();
    }

    @Override
    public boolean isEquivalentTo(LoadRequest other) {
        // Only another pair can match, compared slot by slot, first with first and second with
        // second.
        if (other instanceof RequestCoordinatorPair) {
            RequestCoordinatorPair that = (RequestCoordinatorPair) other;
            return first.isEquivalentTo(that.first)
                && second.isEquivalentTo(that.second);
        }
        return false;
    }

    @Override
    public void onRequestSucceeded(LoadRequest request) {
        // A report from anything other than second starts second if it is idle and stops there.
        // Only second's success reaches the parent.
        if(!request.equals(second)) {
            if(!second.isRunning()) {
                second.begin();
            }
            return;
        }
        if (parent != null) {
            parent.onRequestSucceeded(this);
        }
    }

    @Override
    public boolean b() {
        return first.b() && second.b();
    }

    @Override
    public boolean c() {
        // When first.b() is true, second answers; otherwise first does.
        LoadRequest activeRequest = first.b() ? second : first;
        return activeRequest.c();
    }

    @Override
    public boolean c(LoadRequest request) {
        // Needs approval from the parent, if there is one, and the request must pass
        // isFirstOrSecond.
        return (parent == null || parent.c(this)) && isFirstOrSecond(request);
    }

    @Override
    public void clear() {
        first.clear();
        // The second request is only cleared while it is running.
        if (second.isRunning()) {
            second.clear();
        }
    }

    @Override
    public void begin() {
        // Starting the pair starts only first; second starts from onRequestSucceeded.
        if(!first.isRunning()) {
            first.begin();
        }
    }

    @Override
    public void e(LoadRequest request) {
        if (parent != null) {
            parent.e(this);
        }
    }

    @Override
    public boolean f() {
        return (first.b()? second : first).f();
    }

    @Override
    public boolean g() {
        return (first.b() ? second : first).g();
    }

    @Override
    public boolean d() {
        return (parent != null && parent.d()) || f();
    }

    @Override
    public boolean isRunning() {
        LoadRequest activeRequest = first.b() ? second : first;
        return activeRequest.isRunning();
    }

    @Override
    public boolean canNotifyCompleted(LoadRequest request) {
        return (parent == null || parent.canNotifyCompleted(this)) && isFirstOrSecond(request);
    }

    @Override
    public boolean d(LoadRequest request) {
        return (parent == null || parent.d(this)) && isFirstOrSecond(request);
    }

    public final boolean isFirstOrSecond(LoadRequest request) {
        // Before first.b() is true, only first is accepted, and second is rejected.
        return request.equals(first) || (first.b() && request.equals(second));
    }
}

package com;

/**
 * Coordinates a pair of requests, starting the second one when a request other than the second
 * reports a failure to this parent.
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
    public void recycle() {
        first.recycle();
        second.recycle();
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
    public void onRequestFailed(LoadRequest request) {
        // A failure from anything other than second starts second if it is idle and stops there.
        // Only second's failure reaches the parent.
        if(!request.equals(second)) {
            if(!second.isRunning()) {
                second.begin();
            }
            return;
        }
        if (parent != null) {
            parent.onRequestFailed(this);
        }
    }

    @Override
    public boolean isFailed() {
        return first.isFailed() && second.isFailed();
    }

    @Override
    public boolean isComplete() {
        // When first.isFailed() is true, second answers; otherwise first does.
        LoadRequest activeRequest = first.isFailed() ? second : first;
        return activeRequest.isComplete();
    }

    @Override
    public boolean canSetImage(LoadRequest request) {
        // Needs approval from the parent, if there is one, and the request must pass
        // isFirstOrSecond.
        return (parent == null || parent.canSetImage(this)) && isFirstOrSecond(request);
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
        // Starting the pair starts only first; second starts from onRequestFailed.
        if(!first.isRunning()) {
            first.begin();
        }
    }

    @Override
    public void onRequestSuccess(LoadRequest request) {
        if (parent != null) {
            parent.onRequestSuccess(this);
        }
    }

    @Override
    public boolean isResourceSet() {
        return (first.isFailed()? second : first).isResourceSet();
    }

    @Override
    public boolean isCleared() {
        return (first.isFailed() ? second : first).isCleared();
    }

    @Override
    public boolean isAnyResourceSet() {
        return (parent != null && parent.isAnyResourceSet()) || isResourceSet();
    }

    @Override
    public boolean isRunning() {
        LoadRequest activeRequest = first.isFailed() ? second : first;
        return activeRequest.isRunning();
    }

    @Override
    public boolean canNotifyCompleted(LoadRequest request) {
        return (parent == null || parent.canNotifyCompleted(this)) && isFirstOrSecond(request);
    }

    @Override
    public boolean canNotifyCleared(LoadRequest request) {
        return (parent == null || parent.canNotifyCleared(this)) && isFirstOrSecond(request);
    }

    public final boolean isFirstOrSecond(LoadRequest request) {
        // Before first.isFailed() is true, only first is accepted, and second is rejected.
        return request.equals(first) || (first.isFailed() && request.equals(second));
    }
}

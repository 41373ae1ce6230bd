/*
 * Keeps a set of Disposable resources and disposes them all at once. The volatile disposed flag is
 * read without a lock as a fast path, then checked again inside synchronized(this) before any
 * change; once set, it is never cleared. After disposal, add disposes its argument immediately and
 * delete finds nothing.
 */
package com;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    
    public volatile boolean disposed;

    /**
     * Created lazily on the first add; null before that and again after dispose.
     */
    public OpenHashSet<Disposable> resources;
    
    public boolean isDisposed() {
        return disposed;
    }
    
    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }
    
    @Override
    public boolean add(Disposable d) {

        ObjectHelper.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                // Checked again because another thread may dispose between the unlocked read and
                // taking the lock.
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        resources = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // The container is already disposed, so the new resource is disposed at once and rejected.
        d.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable d) {

        ObjectHelper.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            
            OpenHashSet<Disposable> set = resources;
            if (set == null) {
                return false;
            }

            // linear probing over the open-addressed key table
            Object[] keys = set.keys;
            int mask = set.mask;
            // The probe starts at the mixed hash masked to the table size and steps one slot at a
            // time, wrapping through the mask; an empty slot ends the search as not found.
            int pos = OpenHashSet.mix(d.hashCode()) & mask;
            Object current = keys[pos];
            if (current == null) {
                return false;
            }
            while (!current.equals(d)) {
                pos = (pos + 1) & mask;
                current = keys[pos];
                if (current == null) {
                    return false;
                }
            }
            set.removeEntry(pos, keys, mask);
        }
        
        return true;
    }

    @Override
    public void dispose() {

        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Set before leaving the lock, so a concurrent add sees it and disposes its own
            // argument; the detached set is disposed outside the lock.
            disposed = true;
            set = resources;
            resources = null;
        }

        if (set == null) {
            return;
        }

        List<Throwable> errors = null;

        // The raw key table includes empty slots, and the instanceof test skips them.
        for (Object o : set.keys) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    // Each failure is reported and collected, and the loop continues so the
                    // remaining resources still get disposed.
                    Utils.reportError(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        
        if (errors != null) {
            // A single failure is rethrown through ExceptionHelper.wrapOrThrow; two or more are
            // combined in a CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}

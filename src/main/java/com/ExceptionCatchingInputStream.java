/*
 * Lets a stream reader treat I/O failures as end of input. obtain takes a wrapper from a shared
 * pool or makes one, and read and skip failures are stored in exception and returned as -1 or 0.
 * release clears the state and puts the wrapper back. The expected order is obtain, read, check
 * exception, release; after release the wrapped stream is null.
 */
package com;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Wraps an input stream and records the exceptions thrown by its read and skip methods
 * instead of rethrowing them.
 */
public class ExceptionCatchingInputStream extends InputStream {

    /**
     * Shared across threads, and touched only inside synchronized blocks on the pool itself.
     */
    public static final Queue<ExceptionCatchingInputStream> pool = Util.createQueue(0);
    public InputStream wrapped;
    public IOException exception;

    public static ExceptionCatchingInputStream obtain(InputStream toWrap) {
        ExceptionCatchingInputStream result;
        synchronized (pool) {
            result = pool.poll();
        }

        if (result == null) {
            result = new ExceptionCatchingInputStream();
        }

        // exception is not cleared here; pooled instances already had it cleared by release.
        result.wrapped = toWrap;
        return result;
    }


    public void release() {
        exception = null;
        wrapped = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }


    @Override
    public int available() throws IOException {
        return wrapped.available();
    }


    @Override
    public void close() throws IOException {
        wrapped.close();
    }


    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }


    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }


    @Override
    public int read() {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            // -1 looks like end of stream, so callers must check exception to tell the two apart.
            return -1;
        }
    }


    @Override
    public int read(byte[] buffer) {
        try {
            return wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }


    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        try {
            return wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }


    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }


    @Override
    public long skip(long byteCount) {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            // A failed skip reports 0 bytes skipped.
            return 0;
        }
    }

}

/*
 * Wraps a stream so that, after mark(readLimit), at most readLimit bytes can be read or skipped
 * before it reports end of stream; reset removes the cap. Integer.MIN_VALUE in limit means no cap.
 */
package com;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    public int limit = Integer.MIN_VALUE;
    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }
    /**
     * Returns -1 when the cap is used up; otherwise returns the request clamped to the cap, so
     * with 5 bytes left a request of 8 becomes 5.
     */
    public final long clampToLimit(long requested) {
        int i = limit;
        if (i == 0) {
            return -1;
        } else if (i != Integer.MIN_VALUE && requested > i) {
            return i;
        } else {
            return requested;
        }
    }
    /**
     * Subtracts the bytes actually consumed; a -1 end-of-stream result leaves the cap unchanged.
     */
    public final void consumeLimit(long consumed) {
        int i = limit;
        if (i != Integer.MIN_VALUE && consumed != -1) {
            limit = (int) (i - consumed);
        }
    }
    @Override
    public int available() throws IOException {
        int i = limit;
        if (i == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(i, super.available());
    }
    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        limit = readLimit;
    }
    @Override
    public int read() throws IOException {
        long clampToLimit = clampToLimit(1);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read();
        consumeLimit(1);
        return read;
    }
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        long clampToLimit = clampToLimit(length);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, (int) clampToLimit);
        // Charged with the count actually read, which may be less than the clamped length.
        consumeLimit(read);
        return read;
    }
    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        limit = Integer.MIN_VALUE;
    }
    @Override
    public long skip(long byteCount) throws IOException {
        long clampToLimit = clampToLimit(byteCount);
        if (clampToLimit == -1) {
            // When the cap is used up, skip reports 0 bytes rather than -1.
            return 0;
        }
        long skip = super.skip(clampToLimit);
        consumeLimit(skip);
        return skip;
    }
}

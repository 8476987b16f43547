package app.camera.impl;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/** A surface whose termination is awaited (DispatchTask 7); counts surfaces in use and in total. */
public class DeferrableSurface {
    public static final AtomicInteger activeCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final Object lock = new Object();
    public Future<?> terminationFuture;
    public boolean closed;
    public int useCount;

    public void logCounts(int used, int total, String message) {
        app.camera.util.x_2.d("DeferrableSurface", message + " [used=" + used + ", total=" + total + "] " + this);
    }
}

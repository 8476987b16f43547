/*
 * Carries the size and camera facing of a surface request and stores what a provider hands back:
 * the surface, and listeners for info and for the result.
 */
package app.camera.core;

import android.util.Size;
import android.view.Surface;

import app.function.ValueConsumer;

import java.util.concurrent.Executor;

/** A request for a surface of resolution; keeps the surface given and its listeners. */
public class SurfaceRequest {
    public final Size resolution;
    public final boolean frontCamera;
    public Surface surface;
    public ValueConsumer infoListener;
    public ValueConsumer resultListener;

    public SurfaceRequest(Size resolution, boolean frontCamera) {
        this.resolution = resolution;
        this.frontCamera = frontCamera;
    }

    /**
     * The executor is not kept; a later call replaces the stored listener.
     */
    public void setInfoListener(Executor executor, ValueConsumer listener) {
        infoListener = listener;
    }

    /**
     * The executor is ignored, and a later call overwrites both the surface and its result
     * listener.
     */
    public void provideSurface(Surface surface, Executor executor, ValueConsumer resultListener) {
        this.surface = surface;
        this.resultListener = resultListener;
    }
}

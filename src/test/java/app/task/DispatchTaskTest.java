/*
 * Tests DispatchTask, a Runnable whose integer kind decides what it does with its two operands,
 * and StreamTimeoutTask, which switches on a single state number. Each test builds a kind's
 * operands, runs it once through run, and checks what landed in got or what changed on the
 * operands. Robolectric supplies Android classes such as Surface, Handler and Log on the JVM, and
 * logged lines are read back through ShadowLog. JUnit makes a new instance for every test, so each
 * test starts with an empty got. The assertions read results right after run returns, so they need
 * every kind to finish its work on the calling thread.
 */
package app.task;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.camera.core.CameraRestriction;
import app.camera.core.SaveCallback;
import app.camera.core.SurfaceRequest;
import app.camera.core.TagBundle;
import app.camera.impl.*;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualOpenGlRenderer;

import java.io.File;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** DispatchTask's kinds, run as the CameraX executors run them; and StreamTimeoutTask. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Holds every value and error the observers and callbacks receive, in arrival order, so one
     * equals check covers both what was delivered and in which order.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * Builds a new DispatchTask for each call and invokes run() directly instead of posting it, so
     * an exception thrown by a kind reaches the test thread where assertThrows can catch it.
     */
    static void run(int kind, Object first, Object second) {
        new DispatchTask(kind, first, second).run();
    }

    /**
     * Sends both data and errors into got, so if a kind reports an error where a value is
     * expected, a Throwable shows up in the compared list.
     */
    ValueObserver observer() {
        return new ValueObserver() {
            public void onNewData(Object value) { got.add(value); }
            public void onError(Throwable error) { got.add(error); }
        };
    }

    @Test
    public void imageSaveCallbacks() {
        CallbackSlot slot = new CallbackSlot();
        // The slot has no callback yet, so kind 0 must throw with exactly this message before any
        // delivery happens.
        assertEquals("One and only one callback is allowed.", assertThrows(IllegalStateException.class, () -> run(0, slot, new TagBundle())).getMessage());
        slot.callback = new SaveCallback() {
            public void onResult(TagBundle tags) { got.add(tags); }
        };
        TagBundle tags = new TagBundle();
        run(0, slot, tags);
        // Kind 1 reads this file from the callback and reports its path as a String, not as the
        // File, which is what the expected list at the end holds.
        slot.callback.file = new File("/data/photos/shot.jpg");
        slot.callback.resultCallback = (dispatch.ResultCallback) value -> { got.add(value); return Unit.INSTANCE; };
        run(1, slot, new app.storage.SaveResult());
        // Kind 0's tags come first and kind 1's path second, which matches the order of the two
        // runs.
        assertEquals(List.of(tags, "/data/photos/shot.jpg"), got);
    }

    @Test
    public void cameraBookkeeping() {
        // 2: every registry entry of a given restriction's camera goes.
        RestrictionManager manager = new RestrictionManager();
        // The second "0" restriction is a separate instance, and the set passed to kind 2 holds
        // yet another, so the removal cannot depend on object identity.
        CameraRestriction back = new CameraRestriction("0"), front = new CameraRestriction("1");
        manager.registry.restrictions.put(back, "a");
        manager.registry.restrictions.put(new CameraRestriction("0"), "b");
        manager.registry.restrictions.put(front, "c");
        run(2, manager, Set.of(new CameraRestriction("0")));
        // Both entries keyed to camera "0" ("a" and "b") are gone, and only camera "1"'s entry "c"
        // remains.
        assertEquals(Map.of(front, "c"), manager.registry.restrictions);

        // 3, 4: observer and listener removal.
        CameraEntry camera = new CameraEntry();
        Observer liveObserver = got::add;
        camera.getLiveState().observeForever(liveObserver);
        run(3, camera, liveObserver);
        // The observer was removed by kind 3, so this setValue must not add "OPEN" to got; if it
        // did, the next assertion would fail.
        camera.getLiveState().setValue("OPEN");
        CameraStore store = new CameraStore();
        StateListener listener = new StateListener() {};
        store.listeners.add(listener);
        run(4, store, listener);
        assertTrue(got.isEmpty() && store.listeners.isEmpty());

        // 5: the release completes when the last pending camera goes.
        PendingCameraTracker tracker = new PendingCameraTracker();
        CameraEntry other = new CameraEntry();
        tracker.pendingCameras.addAll(List.of(camera, other));
        CallbackToFutureAdapter.Completer completer = new CallbackToFutureAdapter.Completer();
        tracker.releaseCompleter = completer;
        // With camera removed, other is still pending, so the release completer stays open.
        run(5, tracker, camera);
        assertFalse(completer.done);
        run(5, tracker, other);
        // Removing the last pending camera completes the completer with null and clears both the
        // completer and the future fields on the tracker.
        assertTrue(completer.done && completer.value == null && tracker.releaseCompleter == null && tracker.releaseFuture == null);
    }

    @Test
    public void observableDelivery() {
        ResultObservable observable = new ResultObservable();
        observable.result = new ObservedValue("six");
        // Kind 6 unwraps the observable's stored ObservedValue and delivers "six" to the observer.
        run(6, observable, observer());
        app.dispatch.ComponentHolder holder = new app.dispatch.ComponentHolder(0);
        run(8, holder, observer()); // no value yet: nothing
        CallbackToFutureAdapter.Completer early = new CallbackToFutureAdapter.Completer(), late = new CallbackToFutureAdapter.Completer();
        // Kind 9 runs before the holder's source has a value, so this completer fails with the
        // message checked at the end of the test.
        run(9, holder, early);
        ((MutableLiveData) holder.source).setValue(new ObservedValue("eight"));
        // Now that the source holds "eight", kind 8 delivers it.
        run(8, holder, observer());
        run(9, holder, late);
        // Kind 10 takes its observer from the entry's key; the entry's value plays no part, and
        // "ten" comes from the second operand.
        run(10, Map.entry(observer(), "unused"), new ObservedValue("ten"));
        assertEquals(List.of("six", "eight", "ten"), got);
        assertEquals("Observable has not yet been initialized with a value.", early.error.getMessage());
        assertEquals("eight", late.value);
    }

    @Test
    public void executorPlumbing() throws Exception {
        // 11: a suspended coroutine resumes with Unit.
        Continuation<Object> outer = new Continuation<>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { got.add(result); }
        };
        AtomicReference<CancellableContinuation<?>> cont = new AtomicReference<>();
        // The block stores the continuation and never resumes it, so the call returns
        // COROUTINE_SUSPENDED and the continuation is left for kind 11 to resume.
        Object suspended = CancellableContinuationKt.suspendCancellableCoroutine(c -> { cont.set(c); return Unit.INSTANCE; }, outer);
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), suspended);
        run(11, cont.get(), Dispatchers.getDefault());
        // The Unit must already have reached outer when run returns, even though a dispatcher is
        // passed in.
        assertEquals(List.of(Unit.INSTANCE), got);

        // 12: runs the task, then counts the latch down.
        CountDownLatch latch = new CountDownLatch(1);
        run(12, new androidx.lifecycle.PostedTask(6, (Function0<Unit>) () -> { got.add(latch.getCount()); return Unit.INSTANCE; }), latch);
        assertEquals(0, latch.getCount());

        // 18: the executor's flag is set only while the command runs.
        app.camera.util.FlaggedExecutor flagged = new app.camera.util.FlaggedExecutor();
        // Inside the command the flag reads true; afterwards it is null rather than false, so the
        // flag is cleared, not reset.
        run(18, flagged, (Runnable) () -> got.add(flagged.executingFlag.get()));
        assertNull(flagged.executingFlag.get());

        // 25: first then second, nulls skipped.
        run(25, (Runnable) () -> got.add("a"), (Runnable) () -> got.add("b"));
        // A null first operand is skipped without error, and the second still runs.
        run(25, null, (Runnable) () -> got.add("c"));

        // 28: on the given executor.
        List<Runnable> queued = new ArrayList<>();
        Runnable command = () -> {};
        // Kind 28 only hands the command to the executor; the list captures that same instance,
        // which has not been run.
        run(28, (java.util.concurrent.Executor) queued::add, command);
        assertEquals(List.of(command), queued);
        // Worked order: Unit from kind 11, 1L from 12, true from 18, then "a", "b", "c" from the
        // two kind-25 runs.
        assertEquals(List.of(Unit.INSTANCE, 1L, true, "a", "b", "c"), got);

        // 26: both jobs cancelled.
        app.deferred.DeferredTask current = new app.deferred.DeferredTask(), deferred = new app.deferred.DeferredTask();
        // JobKt.Job with a null parent makes an independent root job, so cancelling one job does
        // not cancel the other through a parent.
        current.job = JobKt.Job((Job) null);
        deferred.job = JobKt.Job((Job) null);
        run(26, current, deferred);
        assertTrue(current.job.isCancelled() && deferred.job.isCancelled());
    }

    @Test
    public void eventForwarding() {
        app.function.ValueConsumer consumer = got::add;
        app.camera.core.CameraEvent cameraEvent = new app.camera.core.CameraEvent();
        // Kind 13 passes the event straight to the consumer, which is got::add.
        run(13, consumer, cameraEvent);
        ResourcesCompat.FontCallback font = new ResourcesCompat.FontCallback() {
            public void onFontRetrieved(Typeface typeface) { got.add(typeface); }
            public void onFontRetrievalFailed() { got.add("failed"); }
        };
        // Kind 14 reports success, so onFontRetrieved receives the typeface and the failure
        // callback is not called.
        run(14, font, Typeface.MONOSPACE);
        app.camera.capture.CaptureCallbackWrapper wrapper = new app.camera.capture.CaptureCallbackWrapper();
        CameraCaptureSession session = new camera.CameraSession();
        wrapper.callback = new CameraCaptureSession.CaptureCallback() {
            public void onCaptureSequenceAborted(CameraCaptureSession s, int sequenceId) { got.add(List.of(s, sequenceId)); }
        };
        // Kind 15 forwards to the wrapped callback's onCaptureSequenceAborted with the session and
        // a sequence id of -1, as the expected list shows.
        run(15, wrapper, session);
        app.state.StateAction action = new app.state.StateAction() {};
        run(16, (app.state.StateStore) got::add, action);
        SurfaceOutput output = new SurfaceOutput(null);
        run(22, output, new AtomicReference<>(consumer));
        androidx.camera.video.VideoRecordEvent recordEvent = new androidx.camera.video.VideoRecordEvent();
        run(99, new androidx.camera.video.Recording(consumer), recordEvent);
        // Only the first four entries are compared with equals; entries 4 and 5 are checked
        // separately by type and by identity.
        assertEquals(List.of(cameraEvent, Typeface.MONOSPACE, List.of(session, -1), action), got.subList(0, 4));
        assertSame(output, ((app.camera.core.OutputEvent) got.get(4)).output);
        assertSame(recordEvent, got.get(5));
    }

    @Test
    public void surfaceReleaseAndTermination() {
        SurfaceTexture texture = new SurfaceTexture(0) {
            public void release() { got.add("texture released"); }
        };
        Surface surface = new Surface(texture);
        // Kind 17 releases both objects: the surface becomes invalid, and the overridden release
        // on the texture records its call.
        run(17, surface, texture);
        assertTrue(!surface.isValid() && got.equals(List.of("texture released")));

        DeferrableSurface ended = new DeferrableSurface();
        ended.terminationFuture = CompletableFuture.completedFuture(null);
        DeferrableSurface.activeCount.set(2);
        // An already completed termination future makes kind 7 lower the shared active count from
        // 2 to 1.
        run(7, ended, "trace");
        assertEquals(1, DeferrableSurface.activeCount.get());

        DeferrableSurface failed = new DeferrableSurface();
        failed.terminationFuture = CompletableFuture.failedFuture(new RuntimeException("gone"));
        failed.closed = true;
        failed.useCount = 2;
        // A failed termination makes kind 7 throw IllegalArgumentException; the message embeds the
        // surface's string form, its closed flag and its use count.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> run(7, failed, "at caller"));
        assertEquals("DeferrableSurface " + failed + " [closed: true, use_count: 2] terminated with unexpected exception.", e.getMessage());
        // The count is still 1, so the failing path leaves it where the first run put it.
        assertEquals(1, DeferrableSurface.activeCount.get());
        // The log line under tag DeferrableSurface ends with "Stack Trace:" followed by the second
        // operand, so that operand is the stack text it reports.
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").stream().anyMatch(l -> l.msg.endsWith("Stack Trace:\nat caller")));
    }

    @Test
    public void glEffectProcessors() {
        Handler gl = new Handler(Looper.getMainLooper());
        DefaultSurfaceProcessor single = new DefaultSurfaceProcessor(new OpenGlRenderer(), gl);
        DefaultSurfaceProcessor.PendingSnapshot snapshot = new DefaultSurfaceProcessor.PendingSnapshot();
        // Kind 19 queues the snapshot request on the processor without taking it.
        run(19, single, snapshot);
        assertEquals(List.of(snapshot), single.pendingRequests);
        SurfaceOutput out = new SurfaceOutput(new Surface(new SurfaceTexture(0)));
        run(20, single, out);
        assertTrue(single.renderer.outputs.contains(out.surface) && single.outputSurfaces.get(out) == out.surface);
        // Kind 20 registers the output's surface with the renderer and the output map, and
        // installs a close listener on the output.
        assertTrue(out.listener.get() instanceof app.processing.OutputCloseListener);

        // 21: counted even when the renderer is not ready; then a surface on its texture.
        SurfaceRequest request = new SurfaceRequest(new Size(1920, 1080), false);
        assertEquals("OpenGlRenderer is not initialized", assertThrows(IllegalStateException.class, () -> run(21, single, request)).getMessage());
        // Marks the renderer as ready and treats the test thread as its GL thread, so the
        // renderer's initialization and thread checks pass.
        single.renderer.initialized.set(true);
        single.renderer.glThread = Thread.currentThread();
        run(21, single, request);
        // Traced count: the failed call raised it to 1 before throwing, and the successful call
        // brought it to 2.
        assertEquals(2, single.inputSurfaceCount);
        assertTrue(request.surface.isValid() && request.resultListener instanceof app.effect.InputSurfaceReleaser);
        assertTrue(request.infoListener instanceof app.camera.capture.DeferredAction);

        // 23, 24: the dual processor's front and back inputs, and an output.
        DualSurfaceProcessor dual = new DualSurfaceProcessor(new DualOpenGlRenderer(), gl);
        dual.renderer.initialized.set(true);
        dual.renderer.glThread = Thread.currentThread();
        SurfaceRequest front = new SurfaceRequest(new Size(640, 480), true), backRequest = new SurfaceRequest(new Size(640, 480), false);
        run(23, dual, front);
        assertTrue(dual.frontSurfaceTexture != null && dual.backSurfaceTexture == null);
        run(23, dual, backRequest);
        assertTrue(dual.backSurfaceTexture != null && dual.inputSurfaceCount == 2 && front.surface != backRequest.surface);
        assertTrue(backRequest.resultListener instanceof app.common.SurfaceReleaseListener);
        run(24, dual, out);
        assertTrue(dual.renderer.outputs.contains(out.surface) && dual.outputSurfaces.get(out) == out.surface);
    }

    @Test
    public void featureGroupCheck() {
        // 27 only checks its operands: a binding without a group fails.
        app.camera.core.FeatureGroupState binding = new app.camera.core.FeatureGroupState();
        // A new ModeSelection has no group, so kind 27's operand check fails with
        // NullPointerException before anything else happens.
        assertThrows(NullPointerException.class, () -> run(27, new app.camera.mode.ModeSelection(), binding));
    }

    @Test
    public void streamTimeoutStates() {
        // State 7 writes exactly one line under tag Recorder; the loop below must not add another.
        new StreamTimeoutTask(7).run();
        assertEquals("The source didn't become non-streaming before timeout. Waited 1000ms", ShadowLog.getLogsForTag("Recorder").get(0).msg);
        // The slot and filter constructors fix states 1 and 4; 0, 1, 3, 4 and 5 do nothing; 2 throws.
        for (StreamTimeoutTask quiet : new StreamTimeoutTask[] {new StreamTimeoutTask(0, null, null), new StreamTimeoutTask(new CallbackSlot(), 9),
                new StreamTimeoutTask(3), new StreamTimeoutTask((app.maplibre.bridge.UseCaseFilter) null), new StreamTimeoutTask(5)}) {
            quiet.run();
        }
        // The count is still 1, so none of the quiet states wrote to the log.
        assertEquals(1, ShadowLog.getLogsForTag("Recorder").size());
        // State 2 fails with NullPointerException instead of doing nothing.
        assertThrows(NullPointerException.class, () -> new StreamTimeoutTask(2).run());
    }
}

/*
 * Packs a two-operand action into a Runnable so it can be posted to an executor or handler. The
 * int type picks which action run() performs, and first and second are cast to the types that
 * action expects. A type paired with operands of the wrong class fails with ClassCastException
 * only when run() executes. The actions include delivering callbacks and observed values, removing
 * observers and listeners, releasing surfaces, wiring camera input surfaces to OpenGL renderers
 * and cancelling jobs. Any type outside 0 to 28 takes the default branch, which delivers a
 * recording event.
 */
package app.task;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.camera.core.FeatureGroup;
import app.camera.core.TagBundle;
import app.camera.core.SurfaceRequest;
import app.camera.core.FeatureGroupState;
import app.camera.core.SaveCallback;

import dispatch.ResultCallback;
import app.common.SurfaceReleaseListener;
import dispatch.ResultDispatcher;

import app.camera.impl.CameraStore;
import app.camera.impl.DeferrableSurface;
import app.camera.impl.CameraEntry;
import app.camera.impl.StateListener;
import app.camera.impl.RestrictionManager;
import app.camera.impl.PendingCameraTracker;
import app.camera.impl.ObservedValue;
import app.camera.impl.ValueObserver;
import app.camera.impl.ResultObservable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import app.camera.capture.DeferredAction;

import app.camera.util.FlaggedExecutor;

import app.state.StateStore;
import app.state.StateAction;

import androidx.camera.video.VideoRecordEvent;

public final class DispatchTask implements Runnable {
   /**
    * Selects the action in run(); values 0 to 28 have their own branch and every other value
    * reaches the default branch.
    */
   public final int type;
   /**
    * Operands are cast per branch; only case 25 checks its operands for null, so elsewhere a null
    * operand fails when it is used.
    */
   public final Object first;
   public final Object second;

   public DispatchTask(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   public final void run() {
      switch (this.type) {
         case 0 -> {
            CallbackSlot slot = (CallbackSlot) this.first;
            TagBundle tags = (TagBundle)this.second;
            // When the slot holds no callback, the tags are not delivered and the message goes to
            // r_2.p instead.
            SaveCallback callback = slot.callback;
            if (callback != null) {
               callback.onResult(tags);
            } else {
               androidx.lifecycle.r_2.p("One and only one callback is allowed.");
            }
         }
         case 1 -> {
            CallbackSlot slot = (CallbackSlot) this.first;
            app.storage.SaveResult fileSaved = (app.storage.SaveResult)this.second;
            SaveCallback callback = slot.callback;
            // Either null check throws NullPointerException before any success is reported; the
            // result carries the absolute path of the callback's file.
            Objects.requireNonNull(callback);
            Objects.requireNonNull(fileSaved);
            ResultDispatcher.succeed(callback.file.getAbsolutePath(), (ResultCallback)callback.resultCallback);
         }
         case 2 -> {
            RestrictionManager manager = (RestrictionManager) this.first;
            Set<app.camera.core.CameraRestriction> retainedRestrictions = (Set<app.camera.core.CameraRestriction>)this.second;
            app.registry.RestrictionRegistry registry = manager.registry;
            // Must run on the main thread, and the registry lock is held for the whole removal.
            app.threading.Threads.checkMainThread();
            synchronized (registry.lock) {
               // For each restriction in the set, every registry key with the same cameraId is
               // removed. For example, a set holding one restriction for camera "0" and registry
               // keys for cameras "0" and "1" leaves only the camera "1" key. An empty set removes
               // nothing.
               for(app.camera.core.CameraRestriction restriction : retainedRestrictions) {
                  Iterable<?> removedCameraIdsForRestriction = registry.restrictions.keySet();
                  
                  // Matches are collected first and removed afterwards, so the map is not changed
                  // while its key set is being iterated.
                  ArrayList<Object> recordToRemove = new ArrayList<Object>();

                    for (Object element : removedCameraIdsForRestriction) {
                        if (((app.camera.core.CameraRestriction) element).cameraId.equals(restriction.cameraId)) {
                            recordToRemove.add(element);
                        }
                    }

                  for(Object record : recordToRemove) {
                     registry.restrictions.remove((app.camera.core.CameraRestriction)record);
                  }
               }
            }
         }
         case 3 -> {
            CameraEntry camera = (CameraEntry) this.first;
            Observer listener = (Observer)this.second;
            // Detaches the observer from the camera's live state so it stops receiving state
            // changes.
            camera.getCameraInfo().getLiveState().removeObserver(listener);
         }
         case 4 -> {
            CameraStore store = (CameraStore) this.first;
            StateListener listener = (StateListener)this.second;
            store.getStateObservable().removeListener(listener);
         }
         case 5 -> {
            PendingCameraTracker tracker = (PendingCameraTracker) this.first;
            CameraEntry pendingCamera = (CameraEntry)this.second;
            // The pending set and the release completer are changed together under the tracker
            // lock.
            synchronized (tracker.lock) {
               tracker.pendingCameras.remove(pendingCamera);
               // Once the last pending camera is removed, the release future completes with null.
               // The completer and future are then cleared so the next release starts with a new
               // pair.
               if (tracker.pendingCameras.isEmpty()) {
                  tracker.releaseCompleter.set(null);
                  tracker.releaseCompleter = null;
                  tracker.releaseFuture = null;
               }
            }
         }
         case 6 -> {
            ResultObservable observable = (ResultObservable) this.first;
            ValueObserver listener = (ValueObserver)this.second;

            try {
               // Never taken; lets the handlers below catch these checked exceptions
               if (false) {
                  throw (ExecutionException) null;
               }
               if (false) {
                  throw (InterruptedException) null;
               }
               // Passes the stored result value to the listener; an ExecutionException or
               // InterruptedException goes to onError instead of onNewData.
               listener.onNewData(observable.result.value);
            } catch (ExecutionException e) {
               listener.onError(e);
            } catch (InterruptedException e) {
               listener.onError(e);
            }
         }
         case 7 -> {
            DeferrableSurface surface = (DeferrableSurface) this.first;
            String callTrace = (String)this.second;

            try {
               // get() blocks the running thread until the surface's termination future completes,
               // and the active count is decremented only after that.
               surface.terminationFuture.get();
               surface.logCounts(DeferrableSurface.activeCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated");
            } catch (Exception failure) {
               // The log message includes the call trace passed in as the second operand.
               app.camera.util.x_2.e("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + callTrace);
               // closed and useCount are read under the surface lock so the error message shows a
               // consistent state.
               synchronized(surface.lock) {
                  throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.closed, surface.useCount), failure);
               }
            }
         }
         case 8 -> {
            app.dispatch.ComponentHolder holder = (app.dispatch.ComponentHolder) this.first;
            ValueObserver listener = (ValueObserver)this.second;
            // Delivers the current value only when one has been set; with no value yet, the
            // listener is not called.
            ObservedValue current = (ObservedValue) ((MutableLiveData)holder.source).getValue();
            if (current != null) {
               listener.onNewData(current.value);
            }
         }
         case 9 -> {
            app.dispatch.ComponentHolder holder = (app.dispatch.ComponentHolder) this.first;
            CallbackToFutureAdapter.Completer observer = (CallbackToFutureAdapter.Completer)this.second;
            ObservedValue current = (ObservedValue) ((MutableLiveData)holder.source).getValue();
            // Unlike case 8, a missing value is reported as a failed future rather than ignored.
            if (current == null) {
               observer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
            } else {
               observer.set(current.value);
            }
         }
         case 10 -> {
            Map.Entry entry = (Map.Entry) this.first;
            ObservedValue newData = (ObservedValue)this.second;
            // The entry's key is the observer; the new value comes from the second operand, not
            // from the entry.
            ValueObserver observer = (ValueObserver) entry.getKey();
            observer.onNewData(newData.value);
         }
         case 11 -> {
            ((kotlinx.coroutines.CancellableContinuation)this.first).resumeUndispatched((kotlinx.coroutines.CoroutineDispatcher)this.second, Unit.INSTANCE);
         }
         case 12 -> {
            androidx.lifecycle.PostedTask task = (androidx.lifecycle.PostedTask) this.first;
            CountDownLatch countDownLatch = (CountDownLatch) this.second;

            try {
               task.run();
            } finally {
               // Counting down in finally releases any thread waiting on the latch even when the
               // task throws.
               countDownLatch.countDown();
            }
         }
         case 13 -> {
            ((app.function.ValueConsumer)this.first).accept((app.camera.core.CameraEvent)this.second);
         }
         case 14 -> {
            ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) this.first;
            Typeface typeface = (Typeface)this.second;
            callback.onFontRetrieved(typeface);
         }
         case 15 -> {
            app.camera.capture.CaptureCallbackWrapper wrapper = (app.camera.capture.CaptureCallbackWrapper) this.first;
            CameraCaptureSession captureSession = (CameraCaptureSession) this.second;
            // Reports the whole sequence as aborted to the wrapped callback, passing -1 as the
            // sequence id.
            wrapper.callback.onCaptureSequenceAborted(captureSession, -1);
         }
         case 16 -> {
            ((StateStore)this.first).dispatch((StateAction)this.second);
         }
         case 17 -> {
            Surface surface = (Surface) this.first;
            SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
            // The Surface is released before the SurfaceTexture it was created from.
            surface.release();
            surfaceTexture.release();
         }
         case 18 -> {
            FlaggedExecutor executor = (FlaggedExecutor) this.first;
            Runnable command = (Runnable)this.second;
            ThreadLocal executingFlag = executor.executingFlag;
            // The thread-local flag is true only while the command runs on this thread. Removing
            // it in finally clears it even when the command throws.
            executingFlag.set(true);

            try {
               command.run();
            } finally {
               executingFlag.remove();
            }
         }
         case 19 -> {
            androidx.camera.core.processing.DefaultSurfaceProcessor processor = (androidx.camera.core.processing.DefaultSurfaceProcessor) this.first;
            androidx.camera.core.processing.DefaultSurfaceProcessor.PendingSnapshot request = (androidx.camera.core.processing.DefaultSurfaceProcessor.PendingSnapshot)this.second;
            // Queues the request; it is only added here and not processed.
            processor.pendingRequests.add(request);
         }
         case 20 -> {
            androidx.camera.core.processing.DefaultSurfaceProcessor processor = (androidx.camera.core.processing.DefaultSurfaceProcessor) this.first;
            androidx.camera.core.SurfaceOutput output = (androidx.camera.core.SurfaceOutput)this.second;
            // The output's surface gets a close listener of kind 1 bound to this processor and
            // output. It is registered with the renderer and then recorded under its output, so
            // the map holds only surfaces the renderer already knows.
            Surface surface = output.getSurface(processor.displayInfo, new app.processing.OutputCloseListener(1, processor, output));
            processor.renderer.registerOutputSurface(surface);
            processor.outputSurfaces.put(output, surface);
         }
         case 21 -> {
            androidx.camera.core.processing.DefaultSurfaceProcessor processor = (androidx.camera.core.processing.DefaultSurfaceProcessor) this.first;
            SurfaceRequest surfaceRequest = (SurfaceRequest)this.second;
            // Counts the new input before its surface is created.
            ++processor.inputSurfaceCount;
            androidx.camera.core.processing.OpenGlRenderer renderer = processor.renderer;
            // Creating the SurfaceTexture requires an initialized renderer and the renderer's GL
            // thread; the checks come first so neither is skipped.
            app.gl.GlChecks.checkInitialized(renderer.initialized, true);
            app.gl.GlChecks.checkGlThread(renderer.glThread);
            SurfaceTexture inputSurfaceTexture = new SurfaceTexture(renderer.textureName);
            Size resolution = surfaceRequest.resolution;
            // Buffers are sized to the requested resolution, for example 1920 by 1080 for a
            // 1920x1080 request.
            inputSurfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
            Surface surface = new Surface(inputSurfaceTexture);
            app.display.DisplayInfo displayInfo = processor.displayInfo;
            surfaceRequest.setInfoListener(displayInfo, new DeferredAction(6, processor, surfaceRequest));
            // The releaser receives both the texture and the surface so it can release them when
            // the requester is done.
            surfaceRequest.provideSurface(surface, displayInfo, new app.effect.InputSurfaceReleaser(processor, surfaceRequest, inputSurfaceTexture, surface));
            // The frame listener is attached after the surface is provided, and frame callbacks
            // arrive on the processor's handler.
            inputSurfaceTexture.setOnFrameAvailableListener(processor, processor.handler);
         }
         case 22 -> {
            androidx.camera.core.SurfaceOutput output = (androidx.camera.core.SurfaceOutput) this.first;
            AtomicReference listener = (AtomicReference)this.second;
            ((app.function.ValueConsumer)listener.get()).accept(new app.camera.core.OutputEvent(output));
         }
         case 23 -> {
            androidx.camera.core.processing.concurrent.DualSurfaceProcessor processor = (androidx.camera.core.processing.concurrent.DualSurfaceProcessor) this.first;
            SurfaceRequest surfaceRequest = (SurfaceRequest)this.second;
            ++processor.inputSurfaceCount;
            androidx.camera.core.processing.concurrent.DualOpenGlRenderer renderer = processor.renderer;
            boolean isFrontCamera = surfaceRequest.frontCamera;
            Size resolution = surfaceRequest.resolution;
            app.gl.GlChecks.checkInitialized(renderer.initialized, true);
            app.gl.GlChecks.checkGlThread(renderer.glThread);
            // Front requests draw into the front texture and all other requests draw into the back
            // texture.
            int textureName = isFrontCamera ? renderer.frontTextureName : renderer.backTextureName;
            SurfaceTexture inputSurfaceTexture = new SurfaceTexture(textureName);
            inputSurfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
            Surface surface = new Surface(inputSurfaceTexture);
            app.display.DisplayInfo displayInfo = processor.displayInfo;
            surfaceRequest.provideSurface(surface, displayInfo, new SurfaceReleaseListener(processor, inputSurfaceTexture, surface));
            // Both textures are stored, but only the back texture gets a frame listener, so new
            // back frames are what trigger the processor.
            if (isFrontCamera) {
               processor.frontSurfaceTexture = inputSurfaceTexture;
            } else {
               processor.backSurfaceTexture = inputSurfaceTexture;
               inputSurfaceTexture.setOnFrameAvailableListener(processor, processor.handler);
            }
         }
         case 24 -> {
            androidx.camera.core.processing.concurrent.DualSurfaceProcessor processor = (androidx.camera.core.processing.concurrent.DualSurfaceProcessor) this.first;
            androidx.camera.core.SurfaceOutput output = (androidx.camera.core.SurfaceOutput)this.second;
            // Same as case 20 except that the close listener is of kind 2.
            Surface surface = output.getSurface(processor.displayInfo, new app.processing.OutputCloseListener(2, processor, output));
            processor.renderer.registerOutputSurface(surface);
            processor.outputSurfaces.put(output, surface);
         }
         case 25 -> {
            Runnable firstAction = (Runnable) this.first;
            Runnable secondAction = (Runnable)this.second;
            // Either action may be null. The first runs before the second, and if the first
            // throws, the second does not run.
            if (firstAction != null) {
               firstAction.run();
            }
            if (secondAction != null) {
               secondAction.run();
            }
         }
         case 26 -> {
            app.deferred.DeferredTask current = (app.deferred.DeferredTask) this.first;
            app.deferred.DeferredTask deferred = (app.deferred.DeferredTask) this.second;
            // Both jobs are cancelled with no cause given, current first.
            current.job.cancel((java.util.concurrent.CancellationException) null);
            deferred.job.cancel((java.util.concurrent.CancellationException) null);
         }
         case 27 -> {
            app.camera.mode.ModeSelection selection = (app.camera.mode.ModeSelection) this.first;
            FeatureGroupState binding = (FeatureGroupState)this.second;
            Set tempDisabledModes = new HashSet();
            if (selection != null) {
               tempDisabledModes.addAll(selection.modes);
            }
            ((FeatureGroup)binding.group).getClass();
         }
         case 28 -> {
            Executor executor = (Executor) this.first;
            Runnable command = (Runnable)this.second;
            // Hands the command to the executor; where and when it runs is up to that executor.
            executor.execute(command);
         }
         default -> {
            androidx.camera.video.Recording recording = (androidx.camera.video.Recording) this.first;
            VideoRecordEvent event = (VideoRecordEvent)this.second;
            // Delivers the event to the recording's event listener on the thread running this
            // task.
            recording.eventListener.accept(event);
         }
      }
   }
}

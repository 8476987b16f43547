/*
 * Gathers many unrelated callback roles into one class, PluginHandler, whose behavior is picked by
 * the integer kind fixed at construction, with two untyped slots, first and second, holding
 * whatever collaborators that kind needs. The roles include finishing video-encoder setup and
 * release for a Recorder, handing surface outputs to surface processors, forwarding key events to
 * a key event channel, requesting and reading locations, opening cameras, matching tracked motion
 * events, delivering typeface results, caching Play services availability, failing pending tasks,
 * and answering a share method call. Each method casts first and second to the types it expects,
 * so a method must only be called on a handler built for its matching kind, or the casts throw
 * ClassCastException. Several methods chain to each other through new handlers: onSuccess
 * registers a kind 26 handler on an encoder release future, and requestUpdates routes its listener
 * to the engine held in first.
 */
package app.capture;

import app.dispatch.ComponentHolder;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;
import androidx.core.provider.FontRequestWorker.TypefaceResult;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.util.Preconditions;
import androidx.lifecycle.PostedTask;
import androidx.lifecycle.r_2;

import calls.Exchange;

import camera.BufferLog;
import camera.CameraSession;
import app.camera.util.CameraUtils;
import camera.DeviceListener;

import androidx.camera.camera2.pipe.integration.impl.CameraProperties;
import cameraids.CameraRegistry;
import androidx.camera.camera2.pipe.CameraId;

import codecs.Connection;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import common.ShareCallback;
import app.maplibre.bridge.UseCaseFilter;

import completions.Completion;

import androidx.camera.camera2.pipe.core.Threads;
import androidx.camera.core.processing.TargetUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import contexts.Flag;
import contexts.Marker;

import kotlinx.coroutines.BuildersKt;
import coroutines.Dispatcher;
import coroutines.Session;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.VideoEncoderInfo;

import exchange.ExchangeOutput;
import exchange.ExchangeSink;

import executors.CallbackExecutor;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;

import fontfailures.FailureTask;

import fonttasks.TypefaceTask;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;

import io.flutter.FlutterInjector;
import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.android.MotionEventTracker;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterCallbackInformation;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import keycallbacks.KeyCallback;

import kotlin.Unit;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.DefaultSurfaceProcessor;

import okio.Sink;
import okio.Socket;
import okio.Source;

import androidx.camera.camera2.pipe.compat.Api28Compat;

import org.maplibre.android.location.OnLocationCameraTransitionListener;
import org.maplibre.android.location.engine.AndroidLocationEngineCallbackTransport;
import org.maplibre.android.location.engine.LocationEngineCallback;
import org.maplibre.android.location.engine.LocationEngineImpl;
import org.maplibre.android.location.engine.LocationEngineRequest;
import org.maplibre.android.location.engine.LocationEngineResult;

import androidx.camera.core.processing.SurfaceProcessorNode;

import providers.ManagerProvider;

import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

import kotlinx.coroutines.CoroutineScope;

import sessions.Listeners;

import settings.Params;

import sharetasks.ShareTask;

import sharing.ShareController;

import text.StringUtils;

import androidx.camera.video.VideoEncoderSession;
import androidx.camera.video.OutputOptions;
import androidx.camera.video.RecordingStats;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.video.Recorder;

import app.task.DispatchTask;

public final class PluginHandler implements MethodChannel.MethodCallHandler, org.maplibre.android.maps.MapLibreMap.CancelableCallback, KeyboardManager.Responder, FutureCallback, OnCompleteListener, LocationEngineImpl, Socket {
   /**
    * Set on the first call to getInstance and returned by every later call.
    */
   public static PluginHandler instance;
   public static PluginHandler fallbackInstance;
   /**
    * Chooses the branch taken in onSuccess, onFailure, getLastLocation and toString, and what the
    * int-only constructor puts in first and second.
    */
   public final int kind;
   /**
    * Meaning depends on kind; for example a LongSparseArray of motion events for kind 5, or a
    * LocationManager for kind 18.
    */
   public Object first;
   /**
    * Meaning depends on kind; for kind 18 it is rewritten with the chosen provider name on each
    * location request.
    */
   public Object second;

   /**
    * Builds fresh collaborators for the listed kinds; any other kind leaves both slots null for
    * the caller to fill, as getInstance does for kind 1.
    */
   public PluginHandler(int kind) {
      this.kind = kind;
      switch(kind) {
      case 3:
         this.first = (ImageCaptureFailedForSpecificCombinationQuirk) DeviceQuirks.QUIRKS.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
         this.second = (PreviewGreenTintQuirk) DeviceQuirks.QUIRKS.get(PreviewGreenTintQuirk.class);
         return;
      case 5:
         // Kind 5 pairs the id-to-event map with a min-heap of ids, which takeEvent drains in
         // ascending order.
         this.first = new LongSparseArray<>();
         this.second = new PriorityQueue<>();
         return;
      case 8:
         this.first = new CameraSession();
         this.second = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
         return;
      case 9: {
         // Kind 9 nests a separate kind 8 handler, so it gets its own CameraSession and coroutine
         // scope beside the listener's scope.
         DeviceListener listener = new DeviceListener();
         listener.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
         this.first = listener;
         this.second = new PluginHandler(8);
         return;
      }
      case 14:
         // Kind 14 uses synchronized maps with weak keys; notifyResults copies each under its own
         // lock before iterating.
         this.first = Collections.synchronizedMap(new WeakHashMap<>());
         this.second = Collections.synchronizedMap(new WeakHashMap<>());
         return;
      case 19: {
         GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
         // Kind 19 caches availability results keyed by minimum APK version for
         // getClientAvailability, with the availability checker in second.
         this.first = new SparseIntArray();
         this.second = availability;
         return;
      }
      case 21: {
         this.first = Marker.INSTANCE;
         this.second = Flag.INSTANCE;
         return;
      }
      case 29:
         // Kind 29 pairs a lock with an insertion-ordered map.
         this.first = new ReentrantLock();
         this.second = new LinkedHashMap<>();
         return;
      default:
         return;
      }
   }

   public static PluginHandler getInstance() {
      if (instance == null) {
         // Builds a kind 1 handler whose first is a FlutterLoader wired to a new FlutterJNI and a
         // cached thread pool, and whose second is a Params of kind 19.
         Params params = new Params(19);
         FlutterInjector.Builder.NamedThreadFactory factory = new FlutterInjector.Builder.NamedThreadFactory();
         factory.threadId = 0;
         ExecutorService service = Executors.newCachedThreadPool(factory);
         FlutterJNI jni = new FlutterJNI();
         FlutterLoader loader = new FlutterLoader();
         // The loader begins neither initialized nor started.
         loader.initialized = false;
         loader.started = false;
         loader.flutterJNI = jni;
         loader.executorService = service;
         PluginHandler handler = new PluginHandler(1);
         handler.first = loader;
         handler.second = params;
         instance = handler;
      }

      return instance;
   }

   @Override
   public void onFinish() {
      // The map camera transition has ended; second holds the controller and first the listener,
      // which may be null.
      org.maplibre.android.location.LocationCameraController controller = (org.maplibre.android.location.LocationCameraController)this.second;
      // The transition flag is cleared before the listener runs, even when no listener is set.
      controller.isTransitioning = false;
      OnLocationCameraTransitionListener listener = (OnLocationCameraTransitionListener)this.first;
      if (listener != null) {
         // The listener receives the controller's camera mode as it is after the transition.
         listener.onLocationCameraTransitionFinished(controller.cameraMode);
      }

   }

   @Override
   public void onSuccess(Object result) {
      // Kinds 10 and 13 receive a SurfaceOutput from a downstream node, kind 26 receives an
      // encoder that may be released, and every other kind receives the encoder created by a setup
      // task.
      switch(this.kind) {
      case 10: {
         SurfaceOutput output = (SurfaceOutput)result;
         // Acts as a null check: a null output throws NullPointerException here, before the
         // processor is read.
         output.getClass();
         DefaultSurfaceProcessor processor = ((SurfaceProcessorNode)this.second).processor;
         // A processor that has already been released does not take the output; it is closed at
         // once.
         if (processor.released.get()) {
            output.close();
         } else {
            // Both the task and the PostedTask passed to executeSafely carry the same output.
            DispatchTask task = new DispatchTask(20, processor, output);
            Objects.requireNonNull(output);
            processor.executeSafely(task, new PostedTask(14, output));
         }
         return;
      }
      case 13: {
         SurfaceOutput output = (SurfaceOutput)result;
         output.getClass();
         // Same handling as kind 10, but for the dual surface processor node held in second.
         DualSurfaceProcessor processor = ((DualSurfaceProcessorNode)this.second).processor;
         if (processor.released.get()) {
            output.close();
         } else {
            DispatchTask task = new DispatchTask(24, processor, output);
            Objects.requireNonNull(output);
            processor.executeSafely(task, new PostedTask(14, output));
         }
         return;
      }
      case 26: {
         EncoderImpl encoder = (EncoderImpl)result;
         Recorder recorder = (Recorder)this.second;
         BufferLog.debug("Recorder", "VideoEncoder can be released: " + encoder);
         if (encoder != null) {
            Future releaseFuture = recorder.encoderReleaseFuture;
            // cancel(false) returns true only if the pending release future had not yet run, and
            // only then, for the recorder's current encoder, is its source told it stopped.
            if (releaseFuture != null && releaseFuture.cancel(false)) {
               EncoderImpl current = recorder.videoEncoder;
               if (current != null && current == encoder) {
                  Recorder.notifyEncoderSourceStopped(current);
               }
            }

            // The session to release is recorded and the latest surface cleared before
            // handleEncoderRelease runs, which takes whether a persistent recording is still in
            // progress.
            recorder.mVideoEncoderSessionToRelease = (VideoEncoderSession)this.first;
            recorder.setLatestSurface(null);
            recorder.handleEncoderRelease(recorder.isPersistentRecordingInProgress());
         }
         return;
      }
      default: {
         EncoderImpl encoder = (EncoderImpl)result;
         BufferLog.debug("Recorder", "VideoEncoder is created. " + encoder);
         if (encoder != null) {
            // Both checks throw IllegalStateException if the recorder has moved on to another
            // session or already holds an encoder.
            Preconditions.checkState(((Recorder.SetupVideoTask)this.second).recorder.mVideoEncoderSession == (VideoEncoderSession)this.first, null);
            Preconditions.checkState(((Recorder.SetupVideoTask)this.second).recorder.videoEncoder == null, null);
            Recorder recorder = ((Recorder.SetupVideoTask)this.second).recorder;
            VideoEncoderSession config = (VideoEncoderSession)this.first;
            EncoderImpl createdEncoder = config.encoder;
            createdEncoder.getClass();
            recorder.videoEncoder = createdEncoder;
            // The holder is updated with the bitrate range the created encoder supports.
            recorder.encoderInfoHolder.update(((VideoEncoderInfo)createdEncoder.info).getSupportedBitrateRange());
            MediaFormat format = recorder.videoEncoder.mediaFormat;
            if (format.containsKey("bitrate")) {
               format.getInteger("bitrate");
            }

            Surface surface;
            // Only a session whose status is 4 provides its surface; otherwise the latest surface
            // is set to null.
            if (config.status != 4) {
               surface = null;
            } else {
               surface = config.surface;
            }

            recorder.latestSurface = surface;
            recorder.setLatestSurface(surface);
            // The release future is wrapped so that cancelling the wrapper does not cancel it, and
            // the kind 26 callback runs on the recorder's executor.
            Futures.addCallback(Futures.nonCancellationPropagating(config.releaseFuture), new PluginHandler(26, recorder, config), recorder.executor);
            Recorder configured = ((Recorder.SetupVideoTask)this.second).recorder;
            Recorder.RecordingRecord recordingToStart = null;
            Recorder.RecordingRecord recordingToFinalize = null;
            boolean startEncoders = false;
            boolean paused = false;
            // Decisions are made under the recorder lock, while starting encoders or recordings
            // happens after it is released.
            synchronized(configured.lock) {
               // Example: state ordinal 2 sets paused true, and with no active recording and
               // audioState not 3, the pending recording becomes active and is later restarted
               // paused.
               switch(configured.state.ordinal()) {
               case 0:
                  configured.setState(Recorder.State.IDLING);
                  break;
               case 1:
               case 2:
                  paused = configured.state.ordinal() == 2;
                  if (configured.activeRecording != null) {
                     break;
                  }

                  // With audioState 3 the pending recording is not started; it is taken out,
                  // pending state is reset, and it is finalized with code 4 after the lock.
                  if (configured.audioState == 3) {
                     recordingToFinalize = configured.pendingRecording;
                     configured.pendingRecording = null;
                     configured.resetPending();
                     break;
                  }

                  // The pending recording is made active in the current state and restarted after
                  // the lock.
                  recordingToStart = configured.makePendingRecordingActiveLocked(configured.state);
                  break;
               case 3:
               case 7:
                  throw new AssertionError("Incorrectly invoke onConfigured() in state " + configured.state);
               case 4:
               case 5:
                  paused = configured.state.ordinal() == 5;
                  // Ordinals 4 and 5 require a persistent recording in progress, otherwise
                  // IllegalStateException is thrown.
                  Preconditions.checkState(configured.isPersistentRecordingInProgress(), "Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording");
                  startEncoders = true;
                  break;
               case 6:
                  throw new AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.");
               case 8:
                  BufferLog.warn("Recorder", "onConfigured() was invoked when the Recorder had encountered error");
                  break;
               default:
                  break;
               }
            }

            // At most one branch runs: startEncoders is only set for ordinals 4 and 5, where both
            // recording variables stay null.
            if (startEncoders) {
               configured.startEncoders(configured.inProgressRecording, true);
               configured.videoEncoder.start();
               // The start event is sent once for the in-progress recording, then the flag is
               // cleared so it is not sent again.
               if (configured.needsStartEvent) {
                  Recorder.RecordingRecord inProgress = configured.inProgressRecording;
                  OutputOptions outputOptions = inProgress.outputOptions;
                  RecordingStats stats = configured.getInProgressRecordingStats();
                  inProgress.updateStatus(new VideoRecordEvent.Start(outputOptions, stats), true);
                  configured.needsStartEvent = false;
               }

               // Ordinal 5 sets paused, so the video encoder is paused right after it is started.
               if (paused) {
                  configured.videoEncoder.pause();
               }
            } else if (recordingToStart != null) {
               configured.restartRecording(recordingToStart, paused);
            } else if (recordingToFinalize != null) {
               configured.finalizePending(recordingToFinalize, 4);
            }
         }
         return;
      }
      }
   }

   @Override
   public void handleEvent(KeyEvent event, KeyboardManager.Responder.OnKeyEventHandledCallback callback) {
      int action = event.getAction();
      // Only ACTION_DOWN and ACTION_UP are forwarded. Anything else, such as ACTION_MULTIPLE, is
      // reported unhandled at once.
      if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
         callback.onKeyEventHandled(false);
         return;
      }

      // The combiner is fed every forwarded event, key-up included, so combining state carries
      // across events.
      Character character = ((KeyboardManager.CharacterCombiner)this.second).applyCombiningCharacter(event.getUnicodeChar());
      boolean isKeyUp = action != KeyEvent.ACTION_DOWN;
      KeyEventChannel keyEventChannel = (KeyEventChannel)this.first;
      // The handled callback is wrapped twice, first with code 19 and then with code 28, and the
      // outer wrapper receives the channel's reply.
      KeyCallback handledCallback = new KeyCallback(19, callback);
      ComponentHolder channel = keyEventChannel.channel;
      HashMap<String, Object> message = new HashMap<>();
      message.put("type", isKeyUp ? "keyup" : "keydown");
      message.put("keymap", "android");
      message.put("flags", event.getFlags());
      // plainCodePoint ignores meta state, while codePoint uses the event's current meta state.
      message.put("plainCodePoint", event.getUnicodeChar(0));
      message.put("codePoint", event.getUnicodeChar());
      message.put("keyCode", event.getKeyCode());
      message.put("scanCode", event.getScanCode());
      message.put("metaState", event.getMetaState());
      message.put("character", character.toString());
      message.put("source", event.getSource());
      message.put("deviceId", event.getDeviceId());
      message.put("repeatCount", event.getRepeatCount());
      // The map is sent through the channel held by the key event channel rather than by the
      // handler directly.
      channel.sendBinaryMessage(message, new KeyCallback(28, handledCallback));
   }

   public void notifyClosed(String cameraId) {
      // cameraId must not be null; a null id throws NullPointerException before any callback runs.
      cameraId.getClass();
      // Every registered state callback receives the session held in first, in the order of the
      // listeners' collection.
      for (CameraCaptureSession.StateCallback callback : ((Listeners)this.second).callbacks) {
         callback.onClosed((CameraSession)this.first);
      }

   }

   @Override
   public void requestLocationUpdates(LocationEngineRequest request, Object listenerObject, Looper looper) {
      LocationListener listener = (LocationListener)listenerObject;
      // Priority maps to criteria: 0 gives fine accuracy with high power, 1 fine with medium,
      // other values coarse with low, and 3 skips the query and uses passive.
      int priority = request.priority;
      String bestProvider;
      if (priority != 3) {
         LocationManager manager = (LocationManager)this.first;
         Criteria criteria = new Criteria();
         criteria.setAccuracy(priority != 0 && priority != 1 ? Criteria.ACCURACY_COARSE : Criteria.ACCURACY_FINE);
         criteria.setCostAllowed(true);
         criteria.setPowerRequirement(priority != 0 ? (priority != 1 ? Criteria.POWER_LOW : Criteria.POWER_MEDIUM) : Criteria.POWER_HIGH);
         // With enabledOnly true, no matching enabled provider yields null, which falls back to
         // the passive provider.
         bestProvider = manager.getBestProvider(criteria, true);
      } else {
         bestProvider = null;
      }

      String provider = bestProvider == null ? "passive" : bestProvider;
      // The chosen provider replaces the passive default from the constructor and is read by the
      // GPS check below.
      this.second = provider;
      ((LocationManager)this.first).requestLocationUpdates(provider, request.interval, request.displacement, listener, looper);
      priority = request.priority;
      // High-accuracy requests on GPS also listen to the network provider.
      if ((priority == 0 || priority == 1) && ((String)this.second).equals("gps")) {
         try {
            ((LocationManager)this.first).requestLocationUpdates("network", request.interval, request.displacement, listener, looper);
         } catch (IllegalArgumentException e) {
            // A failed network request is only printed; the request on the chosen provider stays
            // in place.
            e.printStackTrace();
         }
      }

   }

   @Override
   public void onComplete(Task task) {
      ((Map)((PluginHandler)this.second).second).remove((TaskCompletionSource)this.first);
   }

   @Override
   public Object createListener(LocationEngineCallback callback) {
      // The transport wraps the callback so the engine can register it as a LocationListener.
      return new AndroidLocationEngineCallbackTransport(callback);
   }

   @Override
   public void removeLocationUpdates(Object listenerObject) {
      LocationListener listener = (LocationListener)listenerObject;
      // A null listener is ignored and nothing is removed.
      if (listener != null) {
         ((LocationManager)this.first).removeUpdates(listener);
      }

   }

   public void notifyConfigureFailed(String cameraId) {
      cameraId.getClass();
      for (CameraCaptureSession.StateCallback callback : ((Listeners)this.second).callbacks) {
         callback.onConfigureFailed((CameraSession)this.first);
      }

   }

   @Override
   public void getLastLocation(LocationEngineCallback callback) {
      if (this.kind == 17) {
         // The proxy asks the engine it wraps.
         ((LocationEngineImpl)this.first).getLastLocation(callback);
         return;
      }

      // Kind 18 asks every provider for its last known location and keeps the one
      // CameraUtils.isBetterLocation prefers over the best so far.
      LocationManager manager = (LocationManager)this.first;
      Location bestLocation = null;
      for (String provider : manager.getAllProviders()) {
         Location lastKnownLocation;
         try {
            lastKnownLocation = manager.getLastKnownLocation(provider);
         } catch (IllegalArgumentException e) {
            // A provider that rejects the query is logged and skipped, so one failing provider
            // does not stop the search.
            Log.e("AndroidLocationEngine", e.toString());
            lastKnownLocation = null;
         }

         if (lastKnownLocation == null || !CameraUtils.isBetterLocation(lastKnownLocation, bestLocation)) {
            continue;
         }

         bestLocation = lastKnownLocation;
      }

      if (bestLocation != null) {
         callback.onSuccess(LocationEngineResult.create(bestLocation));
      } else {
         // No provider returned a location, so the callback fails instead of getting a null
         // result.
         callback.onFailure(new Exception("Last location unavailable"));
      }

   }

   public void notifyConfigured(String cameraId) {
      // cameraId must not be null; a null id throws NullPointerException before any callback runs.
      cameraId.getClass();
      for (CameraCaptureSession.StateCallback callback : ((Listeners)this.second).callbacks) {
         callback.onConfigured((CameraSession)this.first);
      }

   }

   public void dispatchTypeface(TypefaceResult typefaceResult) {
      CallbackExecutor executor = (CallbackExecutor)this.second;
      FontRequestCallback callback = (FontRequestCallback)this.first;
      // Result 0 carries a typeface; any other value is a failure code passed on to the callback
      // through the executor.
      int result = typefaceResult.mResult;
      if (result == 0) {
         Typeface typeface = typefaceResult.mTypeface;
         // Both outcomes run on the executor in second, never on the calling thread.
         executor.execute(new TypefaceTask(7, callback, typeface));
         return;
      }

      executor.execute(new FailureTask(callback, result));
   }

   /**
    * Kind 22: the provider in first gives the CameraManager, and the Threads in second give the
    * executor or handler for camera callbacks.
    */
   public Unit openCamera(String cameraId, CameraDevice.StateCallback callback) throws CameraAccessException {
      Threads config = (Threads)this.second;
      CameraManager manager = (CameraManager)((ManagerProvider)this.first).get();
      String traceName = CameraId.toString(cameraId) + "#openCamera";

      try {
         Trace.beginSection(traceName);
         // From API 28 onward the camera opens with the background executor; older versions use
         // the Camera2 handler instead.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.getClass();
            Api28Compat.openCamera(manager, cameraId, config.backgroundExecutor.getValue(), callback);
         } else {
            manager.openCamera(cameraId, callback, config.getCamera2Handler());
         }

      } finally {
         // The trace section ends even when opening throws CameraAccessException.
         Trace.endSection();
      }

      return Unit.INSTANCE;
   }

   public MotionEvent takeEvent(MotionEventTracker.MotionEventId trackedEvent) {
      long id = trackedEvent.id;
      LongSparseArray<MotionEvent> events = (LongSparseArray<MotionEvent>)this.first;
      // Example: pending ids 3, 5 and 7 and a request for 5; event 3 is dropped, id 5 is polled,
      // event 5 is returned, and 7 stays pending.
      PriorityQueue<Long> pendingIds = (PriorityQueue<Long>)this.second;

      // Drop events older than the requested one.
      while(!pendingIds.isEmpty() && pendingIds.peek() < id) {
         events.remove(pendingIds.poll());
      }

      if (!pendingIds.isEmpty() && pendingIds.peek().longValue() == id) {
         pendingIds.poll();
      }

      // An id that was never stored, or was already taken, returns null.
      MotionEvent event = events.get(id);
      events.remove(id);
      return event;
   }

   @Override
   public void onCancel() {
      org.maplibre.android.location.LocationCameraController controller = (org.maplibre.android.location.LocationCameraController)this.second;
      // Cancellation clears the transition flag, as onFinish does, but resets animations instead
      // of reporting the transition finished.
      controller.isTransitioning = false;
      OnLocationCameraTransitionListener listener = (OnLocationCameraTransitionListener)this.first;
      if (listener != null) {
         int mode = controller.cameraMode;
         org.maplibre.android.location.LocationComponent component = listener.locationComponent;
         // All camera animations restart from the map's current camera position, with mode 36
         // chosen as the boolean flag.
         component.locationAnimatorCoordinator.resetAllCameraAnimations(component.maplibreMap.transform.getCameraPosition(), mode == 36);
      }

   }

   @Override
   public void onMethodCall(MethodCall call, MethodChannel.Result result) {
      // Kind 0: second holds the share state and first the ShareController.
      call.getClass();
      Object arguments = call.arguments;
      if (!(arguments instanceof Map)) {
         // Arguments that are not a map stop the call here, before the share state is touched.
         r_2.m("Map arguments expected");
         return;
      }
      ShareState state = (ShareState) this.second;
      state.getClass();
      AtomicBoolean calledBack = state.calledBack;
      // Clearing calledBack is atomic. If it was already clear, the previously stored result is
      // first answered with the unavailable error, so it is not left waiting.
      if (calledBack.compareAndSet(true, false)) {
         SharePlusPendingIntent.a = "";
         calledBack.set(false);
         state.callback = result;
      } else {
         MethodChannel.Result previousResult = state.callback;
         if (previousResult != null) {
            previousResult.error("dev.fluttercommunity.plus/share/unavailable", null, null);
         }
         SharePlusPendingIntent.a = "";
         calledBack.set(false);
         state.callback = result;
      }
      // The new result is stored before the method name is checked, so even an unknown method
      // replaces the stored result.
      if (!call.method.equals("share")) {
         result.notImplemented();
         return;
      }
      ShareController controller = (ShareController) this.first;
      Map map = (Map) arguments;
      // Sharing runs as a coroutine on the controller's scope; the callback carries this handler
      // and the result to answer later.
      ShareCallback shareCallback = new ShareCallback(14, this, result);
      BuildersKt.launch(controller.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareTask(controller, shareCallback, map, null, 9));
   }

   public void removeCallback(LocationEngineCallback callback) {
      // Kind 17: a null callback throws NullPointerException, matching requestUpdates.
      if (callback != null) {
         LocationEngineImpl locationEngine = (LocationEngineImpl) this.first;
         ConcurrentHashMap listeners = (ConcurrentHashMap) this.second;
         // A callback that was never registered passes null to the location engine.
         locationEngine.removeLocationUpdates(listeners != null ? listeners.remove(callback) : null);
         return;
      }

      throw new NullPointerException("callback == null");
   }

   @Override
   public Sink getSink() {
      // Kind 24: returns the sink built over the connection's socket in the Exchange constructor.
      return (ExchangeSink)this.first;
   }

   @Override
   public void onFailure(Throwable error) {
      switch(this.kind) {
      case 10: {
         int target = ((SurfaceProcessorNode.OutConfig)this.first).target;
         // Target 2 with a cancellation is expected and logged at debug level; any other failure
         // is logged as an error with the target's readable name.
         if (target == 2 && error instanceof CancellationException) {
            BufferLog.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
         } else {
            BufferLog.error("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ".concat(TargetUtils.getHumanReadableName(target)), error);
         }
         return;
      }
      case 13: {
         int target = ((SurfaceProcessorNode.OutConfig)this.first).target;
         if (target == 2 && error instanceof CancellationException) {
            BufferLog.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
         } else {
            BufferLog.error("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ".concat(TargetUtils.getHumanReadableName(target)), error);
         }
         return;
      }
      case 26:
         // Kind 26 only logs; the recorder state is left unchanged.
         BufferLog.debug("Recorder", "Error in ReadyToReleaseFuture: " + error);
         return;
      default: {
         BufferLog.error("Recorder", "VideoEncoder Setup error: " + error, error);
         Recorder.SetupVideoTask holder = (Recorder.SetupVideoTask)this.second;
         int retryCount = holder.retryCount;
         // Example: with maxRetries 3 and retryCount 2, the count becomes 3 and a retry is
         // scheduled; the next failure sees 3 not below 3 and moves the recorder to ERROR.
         if (retryCount < holder.maxRetries) {
            retryCount++;
            holder.retryCount = retryCount;
            PostedTask retry = new PostedTask(26, this);
            SequentialExecutor executor = holder.recorder.executor;
            // After the retry delay the scheduler hands the retry task to the recorder's
            // sequential executor, so it runs in order with other recorder work.
            holder.retryFuture = BufferLog.scheduler().schedule(new DispatchTask(28, executor, retry), Recorder.RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
         } else {
            Recorder recorder = holder.recorder;
            Recorder.RecordingRecord pending;
            synchronized(recorder.lock) {
               int ordinal = recorder.state.ordinal();
               pending = null;
               // Ordinals 1 and 2 take the pending recording, then fall into 0, which clears the
               // stream id to -1 and enters ERROR.
               switch(ordinal) {
               case 1:
               case 2:
                  pending = recorder.pendingRecording;
                  recorder.pendingRecording = null;
                  // fall through
               case 0:
                  recorder.setStreamId(-1);
                  recorder.setState(Recorder.State.ERROR);
                  break;
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
                  // Setup failures in ordinals 3 through 7 are treated as impossible and end in
                  // AssertionError.
                  throw new AssertionError("Encountered encoder setup error while in unexpected state " + recorder.state + ": " + error);
               default:
                  break;
               }
            }

            if (pending != null) {
               // The pending recording is finalized with code 7 only after the lock is released.
               recorder.finalizePending(pending, 7);
            }
         }
         return;
      }
      }
   }

   @Override
   public Source getSource() {
      // Kind 24: returns the source built over the connection's socket in the Exchange
      // constructor.
      return (ExchangeOutput)this.second;
   }

   public void requestUpdates(LocationEngineRequest request, LocationEngineCallback callback, Looper looper) {
      // Kind 17: a null request or callback throws NullPointerException, with the request checked
      // first.
      if (request != null) {
         if (callback != null) {
            LocationEngineImpl locationEngine = (LocationEngineImpl)this.first;
            // The callback-to-listener map is created on the first request.
            if (this.second == null) {
               this.second = new ConcurrentHashMap<>();
            }

            // Reuse the listener already registered for this callback.
            Object listener = ((ConcurrentHashMap)this.second).get(callback);
            if (listener == null) {
               // A new listener is made only the first time a callback is seen, so repeat requests
               // reuse it and removeCallback can find it.
               listener = locationEngine.createListener(callback);
            }

            ((ConcurrentHashMap)this.second).put(callback, listener);
            // A null looper falls back to the main looper, so updates arrive on the main thread.
            locationEngine.requestLocationUpdates(request, listener, looper == null ? Looper.getMainLooper() : looper);
            return;
         }

         throw new NullPointerException("callback == null");
      }

      throw new NullPointerException("request == null");
   }

   @Override
   public String toString() {
      switch(this.kind) {
      // Kind 12 prints the bundle path from first and the library path and function name from
      // second.
      case 12:
         StringBuilder builder = new StringBuilder("DartCallback( bundle path: ");
         builder.append((String)this.first);
         builder.append(", library path: ");
         FlutterCallbackInformation information = (FlutterCallbackInformation)this.second;
         builder.append(information.callbackLibraryPath);
         builder.append(", function: ");
         return StringUtils.finish(builder, information.callbackName, " )");
      default:
         return super.toString();
      }
   }

   /**
    * Kind 19: the availability result is cached per minimum APK version in the SparseIntArray in
    * first.
    */
   public int getClientAvailability(Context context, Api.Client client) {
      com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
      com.google.android.gms.common.internal.Preconditions.checkNotNull(client);
      int minVersion = client.getMinApkVersion();
      SparseIntArray cache = (SparseIntArray)this.first;
      int cached;
      synchronized(cache) {
         cached = cache.get(minVersion, -1);
      }

      // -1 is the missing-key default, so any stored value, 0 included, is returned directly.
      if (cached != -1) {
         return cached;
      }

      SparseIntArray versions = (SparseIntArray)this.first;
      synchronized(versions) {
         // Reuse a 0 result cached for a higher version; otherwise ask the loader.
         int availability = 0;
         int index = 0;
         while(true) {
            if (index >= versions.size()) {
               availability = -1;
               break;
            }

            int key = versions.keyAt(index);
            // Example: the cache holds 0 for version 10 and minVersion is 5, so 0 is reused
            // without asking; if it held 2 for version 10, the loop ends and the checker is asked.
            if (key > minVersion && versions.get(key) == 0) {
               break;
            }

            index++;
         }

         if (availability == -1) {
            availability = ((GoogleApiAvailabilityLight)this.second).isGooglePlayServicesAvailable(context, minVersion);
         }

         // Whatever the source, the result is stored under minVersion so the next call hits the
         // cache.
         versions.put(minVersion, availability);
         return availability;
      }
   }

   public void notifyResults(boolean force, Status status) {
      Map pendingResults = (Map)this.first;
      HashMap<Object, Object> resultsCopy;
      // Each map is copied under its own lock, so the loops below run without holding either lock.
      synchronized(pendingResults) {
         resultsCopy = new HashMap<Object, Object>(pendingResults);
      }

      Map subscriptions = (Map)this.second;
      HashMap<Object, Object> subscriptionsCopy;
      synchronized(subscriptions) {
         subscriptionsCopy = new HashMap<Object, Object>(subscriptions);
      }

      for (Map.Entry<Object, Object> entry : resultsCopy.entrySet()) {
         // Without force, only entries whose Boolean value is true are processed.
         if (!force && !(Boolean)entry.getValue()) {
            continue;
         }

         entry.getKey().getClass();
         // A selected entry in the first map ends the call with UnsupportedOperationException,
         // before any subscription is failed.
         throw new UnsupportedOperationException();
      }

      // Each selected subscription fails with an ApiException carrying status.
      for (Map.Entry<Object, Object> entry : subscriptionsCopy.entrySet()) {
         if (!force && !(Boolean)entry.getValue()) {
            continue;
         }

         ((TaskCompletionSource)entry.getKey()).trySetException(new ApiException(status));
      }
   }

   /**
    * Sets kind and both slots directly for callers that fill first and second themselves.
    */
   public PluginHandler(Object first, Object second, int kind, boolean unused) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public PluginHandler(String name, UseCaseFilter filter, ClientSettings settings) {
      // Kind 11 keeps the name in second and the filter in first.
      this.kind = 11;
      this.second = name;
      this.first = filter;
   }

   /**
    * owner must not be null. onComplete later removes the subscription from owner's second
    * map.
    */
   public PluginHandler(PluginHandler owner, TaskCompletionSource subscription) {
      this.kind = 16;
      this.first = subscription;
      Objects.requireNonNull(owner);
      this.second = owner;
   }

   public PluginHandler(ShareController controller, ShareState state) {
      // Kind 0 for onMethodCall; a null state throws NullPointerException.
      this.kind = 0;
      state.getClass();
      this.first = controller;
      this.second = state;
   }

   public PluginHandler(LocationEngineImpl locationEngine) {
      // Kind 17 proxies getLastLocation to the engine and keeps the callback-to-listener map in
      // second, created on first request.
      this.kind = 17;
      this.first = locationEngine;
   }

   public PluginHandler(KeyEventChannel keyEventChannel) {
      // Kind 4 for handleEvent, with a fresh character combiner for this handler.
      this.kind = 4;
      this.second = new KeyboardManager.CharacterCombiner();
      this.first = keyEventChannel;
   }

   /**
    * The passive provider is used until requestLocationUpdates picks another.
    */
   public PluginHandler(Context context) {
      this.kind = 18;
      this.second = "passive";
      this.first = (LocationManager)context.getSystemService("location");
   }

   /**
    * The argument order puts second before first, unlike the four-argument constructor.
    */
   public PluginHandler(int kind, Object second, Object first) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   public PluginHandler(CameraRegistry registry, CameraProperties properties) {
      // Kind 25; a null registry throws NullPointerException.
      this.kind = 25;
      registry.getClass();
      this.first = registry;
      this.second = properties;
   }

   public PluginHandler(ManagerProvider provider, Threads config) {
      // Kind 22 for openCamera; null provider or config throws NullPointerException.
      this.kind = 22;
      provider.getClass();
      config.getClass();
      this.first = provider;
      this.second = config;
   }

   public PluginHandler(Exchange exchange) {
      this.kind = 24;
      // Kind 24: the exchange's codec must be a Connection, whose socket supplies both the sink
      // and the source wrapped here.
      Connection connection = (Connection)exchange.codec;
      this.first = new ExchangeSink(exchange, connection.getSocket().getSink());
      this.second = new ExchangeOutput(exchange, connection.getSocket().getSource(), -1L, true);
   }

   public PluginHandler(Session session) {
      // Kind 6 pairs the session with the Completion instance.
      this.kind = 6;
      Dispatcher dispatcher = Dispatcher.INSTANCE;
      this.first = session;
      this.second = Completion.INSTANCE;
   }

   public PluginHandler(AssetManager assets, String bundlePath, FlutterCallbackInformation information) {
      // Kind 12 keeps the bundle path and callback information that toString prints.
      this.kind = 12;
      this.first = bundlePath;
      this.second = information;
   }
}

/*
 * Acts as a one-argument callback whose work is chosen by kind, with the four stored objects read
 * differently for each kind. For kind 0 the argument is a method-channel reply, and the stored
 * values are the map API, a camera update message, a duration and an easing type, which are turned
 * into an eased camera move on the host's map. For every other kind the argument is a completion
 * throwable, and the outcome of a deferred value is copied into a pending request's result, or a
 * retry is launched instead.
 */
package app.maplibre.bridge;

import java.util.concurrent.CancellationException;

import io.flutter.plugin.common.MethodChannel;
import com.dexterous.flutterlocalnotifications.CameraMoveCallback;
import convert.Conversions;
import errors.LoadException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import session.PendingRequest;
import session.RetryTask;
import session.SessionController;
import session.SessionResponse;

public final class ContinuationHandler implements Function1 {
   public final int kind;
   public final Object target;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;

   public ContinuationHandler(Object target, Object arg1, Object arg2, Object arg3, int kind) {
      this.kind = kind;
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }

   // kind 0 moves the camera; any other kind completes a pending request
   @Override
   public final Object invoke(Object argument) {
      switch (this.kind) {
      case 0: {
         MapHostApiImpl api = (MapHostApiImpl) this.target;
         CameraUpdateMessage cameraUpdate = (CameraUpdateMessage) this.arg1;
         Long duration = (Long) this.arg2;
         EasingType easingType = (EasingType) this.arg3;
         MethodChannel.Result reply = (MethodChannel.Result) argument;
         MapHost host = api.mapHost;
         org.maplibre.android.camera.CameraUpdate cameraMove = host.buildCameraUpdate(cameraUpdate, reply);
         // A null update means no ease call and no CameraMoveCallback here; the reply has already
         // been handed to buildCameraUpdate.
         if (cameraMove != null) {
            Integer durationMs;
            if (duration == null) {
               durationMs = null;
            } else {
               durationMs = Conversions.toInt(duration);
            }
            // Every easing type except LINEAR sets easeCamera's boolean easing flag, and LINEAR
            // alone clears it.
            boolean animated = easingType != EasingType.LINEAR;
            // A null, zero or negative duration takes the fixed fallback: duration 0 with LINEAR
            // still eases over 300 ms with the flag set, while duration 500 with LINEAR eases over
            // 500 ms with the flag cleared.
            if (durationMs != null && durationMs.intValue() > 0) {
               host.map.easeCamera(cameraMove, durationMs, animated, new CameraMoveCallback(reply, 4));
            } else {
               host.map.easeCamera(cameraMove, 300, true, new CameraMoveCallback(reply, 4));
            }
         }
         return Unit.INSTANCE;
      }
      default: {
         SessionController owner = (SessionController) this.target;
         Deferred asyncValue = (Deferred) this.arg1;
         PendingRequest request = (PendingRequest) this.arg2;
         SessionResponse response = (SessionResponse) this.arg3;
         Throwable error = (Throwable) argument;
         // Only a LoadException whose reason is 3 takes this path, and the retry runs in the
         // owner's owner scope while request.result is left incomplete.
         if (error instanceof LoadException && ((LoadException) error).reason == 3) {
            // the request is started again instead of being completed
            BuildersKt.launch(owner.owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryTask(owner, response, request, null));
         } else {
            CompletableDeferred deferred = request.result;
            if (error != null) {
               // A cancellation is forwarded as a cancel of the result rather than as an
               // exceptional completion.
               if (error instanceof CancellationException) {
                  deferred.cancel((CancellationException) error);
               } else {
                  deferred.completeExceptionally(error);
               }
            } else {
               // getCompleted throws unless asyncValue has already finished, so this branch relies
               // on being invoked only after it has completed without error.
               deferred.complete(asyncValue.getCompleted());
            }
         }
         return Unit.INSTANCE;
      }
      }
   }
}

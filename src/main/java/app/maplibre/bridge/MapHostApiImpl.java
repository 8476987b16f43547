/*
 * Implements the map API against one MapHost and runs calls under a guard that turns a
 * RuntimeException into an error reply. A set of MapApi method names, built once, lets that guard
 * find in the failed call's stack trace which API method of this class was running, so it can be
 * named in the log. enqueueCall wraps a call in a SafeResultCallback, and runWithHandler then runs
 * a HostAction under the same guard.
 */
package app.maplibre.bridge;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;

import io.flutter.plugin.common.MethodChannel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MapHostApiImpl implements MapApi {
    /**
     * Names of the methods MapApi exposes, built once at class load. Overloads share one entry
     * because only names are kept.
     */
    public static final Set apiMethodNames;

    public final MapHost mapHost;

    public final ArrayList pendingCalls;

    public final HandlerBinding handlerBinding;
    static {
        Method[] methods = MapApi.class.getMethods();
        ArrayList names = new ArrayList(methods.length);
        for (Method method : methods) {
            names.add(method.getName());
        }

        apiMethodNames = CollectionsKt.toSet(names);
    }

    public MapHostApiImpl(MapHost mapHost) {
        this.mapHost = mapHost;
        this.pendingCalls = new ArrayList();
        this.handlerBinding = new HandlerBinding(0, this);
    }

    /**
     * Only RuntimeException is caught; checked exceptions and Errors propagate to the caller. On
     * failure the log names the API method, and the reply carries the message and the full stack
     * trace text.
     */
    public static void runGuarded(MethodChannel.Result reply, Function1 block) {
        try {
            block.invoke(reply);
            return;
        } catch (RuntimeException error) {
            StackTraceElement[] stackTrace = error.getStackTrace();

            // Find the frame of the API method of this class that was being served
            StackTraceElement apiMethod = null;
            // Frames go from innermost outward, so the first match is the innermost API method of
            // this class on the stack. With no match, the name falls back to unknown.
            for (StackTraceElement stackTraceElement : stackTrace) {
                if (Intrinsics.areEqual(stackTraceElement.getClassName(), MapHostApiImpl.class.getName())
                        && MapHostApiImpl.apiMethodNames.contains(stackTraceElement.getMethodName())) {
                    apiMethod = stackTraceElement;
                    break;
                }
            }

            String methodName;
            if (apiMethod == null || (methodName = apiMethod.getMethodName()) == null) {
                methodName = "unknown";
            }

            Log.e("MapHostApi", "The map call " + methodName + " failed", error);
            reply.error("error", error.getMessage(), Log.getStackTraceString(error));
        }
    }

    /**
     * runGuarded with the HandlerBinding as the reply, so the outcome reaches every pending call.
     */
    public static void invokeOn(HandlerBinding binding, Function1 block) {
        runGuarded(binding, block);
    }

    public final void enqueueCall(String method, Function1 call, Function1 onReady) {
        wrapAndRun(call, new QueuedCall(this, method, onReady, 0));
    }

    public final void wrapAndRun(Function1 call, Function1 onReady) {
        // The call is wrapped with a ValueMapper into a SafeResultCallback, and runWithHandler
        // then runs onReady against it through runGuarded.
        SafeResultCallback safeReply = new SafeResultCallback(call, new ValueMapper(7));
        runWithHandler(safeReply, onReady);
    }

    public final void runWithHandler(SafeResultCallback callback, Function1 block) {
        runGuarded(callback, new HostAction(3, this, block));
    }
}

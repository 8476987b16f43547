package app.capture;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The share plugin's pending result. calledBack is true while no reply is waiting; a share sets it
 * false and keeps its reply in callback, and the share's answer sets it true again.
 */
public final class ShareState {
    public final AtomicBoolean calledBack = new AtomicBoolean(true);
    public MethodChannel.Result callback;
}

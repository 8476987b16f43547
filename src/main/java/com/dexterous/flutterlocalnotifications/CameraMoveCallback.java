package com.dexterous.flutterlocalnotifications;

import io.flutter.plugin.common.MethodChannel;

import org.maplibre.android.maps.MapLibreMap;

/**
 * The end of a camera move (kind 4, the only kind built): answers true when it finishes and false
 * when it is cancelled.
 */
public final class CameraMoveCallback implements MapLibreMap.CancelableCallback {
    public final MethodChannel.Result reply;
    public final int kind;

    public CameraMoveCallback(MethodChannel.Result reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public void onFinish() {
        reply.success(true);
    }

    @Override
    public void onCancel() {
        reply.success(false);
    }
}

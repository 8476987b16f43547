package com.dexterous.flutterlocalnotifications;

import app.messaging.Reply;

import org.maplibre.android.maps.p_2;

/**
 * The end of a camera move (kind 4, the only kind built): answers true when it finishes and false
 * when it is cancelled.
 */
public final class CameraMoveCallback implements p_2 {
    public final Reply reply;
    public final int kind;

    public CameraMoveCallback(Reply reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public void a() {
        reply.success(true);
    }

    @Override
    public void onCancel() {
        reply.success(false);
    }
}

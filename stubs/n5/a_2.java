// Stand-in for MapLibre's LocationEngineProxy (shrunk name n5.a_2): a location engine that forwards
// to the engine it wraps. Built from a Context, it wraps MapLibre's default engine, which here is
// Platform: the engine over Android's LocationManager (MapLibre's Android engine). Built from a
// z5.b_2 it is Flutter's KeyChannelResponder (a p5.u_2): it sends down/up key events on the
// key-event channel and answers the callback with the reply's "handled".
package n5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class a_2 implements s8.b_2, p5.u_2 {
    public final s8.b_2 engine;
    public z5.b_2 controller;

    public a_2(s8.b_2 engine) {
        this.engine = engine;
    }

    public a_2(Context context) {
        this(new Platform(context));
    }

    public a_2(z5.b_2 controller) {
        this((s8.b_2) null);
        this.controller = controller;
    }

    @Override
    public void c(KeyEvent event, h0.s0_2 callback) {
        int action = event.getAction();
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.onKeyEventHandled(false);
            return;
        }
        Map<String, Object> message = new HashMap<>();
        message.put("type", action == KeyEvent.ACTION_DOWN ? "keydown" : "keyup");
        message.put("keymap", "android");
        message.put("keyCode", event.getKeyCode());
        message.put("codePoint", event.getUnicodeChar());
        controller.channel.sendBinaryMessage(message,
                reply -> callback.onKeyEventHandled(reply instanceof Map && Boolean.TRUE.equals(((Map) reply).get("handled"))));
    }

    @Override
    public void k(s8.a_2 callback) {
        engine.k(callback);
    }

    @Override
    public void f(s8.d_2 request, Object listener, Looper looper) {
        engine.f(request, listener, looper);
    }

    @Override
    public void i(Object listener) {
        engine.i(listener);
    }

    @Override
    public Object h(s8.a_2 callback) {
        return engine.h(callback);
    }

    /** The engine over LocationManager's GPS provider; results are lists of locations. */
    @SuppressLint("MissingPermission")
    public static class Platform implements s8.b_2 {
        public final LocationManager manager;

        public Platform(Context context) {
            this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        @Override
        public void k(s8.a_2 callback) {
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            callback.b(last == null ? Collections.emptyList() : Collections.singletonList(last));
        }

        @Override
        public void f(s8.d_2 request, Object listener, Looper looper) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.a, request.c, (LocationListener) listener, looper);
        }

        @Override
        public void i(Object listener) {
            if (listener != null) {
                manager.removeUpdates((LocationListener) listener);
            }
        }

        @Override
        public Object h(s8.a_2 callback) {
            return (LocationListener) location -> callback.b(Collections.singletonList(location));
        }
    }
}

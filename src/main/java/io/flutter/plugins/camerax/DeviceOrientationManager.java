/*
 * Tracks the UI orientation through configuration-change broadcasts on the registrar's context and
 * reports it as one of four strings. start must come before any report, and it also sends the
 * current value. handleUIOrientationChange compares the new value with the last one so only real
 * changes are sent. getUIOrientation derives the string from the configuration and the default
 * display's rotation.
 */
package io.flutter.plugins.camerax;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.WindowManager;

import app.audio.ResultMapper;

import f6.PigeonApiDeviceOrientationManager;
import f6.CallbackFailureLogger;
import f6.ResultCompat;

/**
 * While listening, each change of the UI orientation (a configuration change) goes to Dart through
 * the API's onDeviceOrientationChanged; a failed send is logged (ResultMapper kind 5).
 */
public class DeviceOrientationManager {
    private final PigeonApiDeviceOrientationManager api;
    private BroadcastReceiver receiver;
    /**
     * Starts null, so the first check always differs and sends a report.
     */
    private String lastOrientation;

    public DeviceOrientationManager(PigeonApiDeviceOrientationManager api) {
        this.api = api;
    }

    /** Registers for configuration changes and reports the current orientation at once. */
    public void start() {
        // Calling stop first keeps a repeated start from registering a second receiver.
        stop();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleUIOrientationChange();
            }
        };
        api.pigeonRegistrar.context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
        handleUIOrientationChange();
    }

    public void stop() {
        if (receiver != null) {
            // Only a registered receiver is unregistered, so stop may be called when nothing is
            // listening.
            api.pigeonRegistrar.context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    void handleUIOrientationChange() {
        String orientation = getUIOrientation();
        // A broadcast that leaves the orientation as it was sends nothing.
        if (!orientation.equals(lastOrientation)) {
            api.onDeviceOrientationChanged(this, orientation, result -> new ResultMapper(new CallbackFailureLogger(), 5).invoke(new ResultCompat(result)));
        }
        lastOrientation = orientation;
    }

    /** The configuration's orientation, turned up or down (left or right) by the display rotation. */
    public String getUIOrientation() {
        int rotation = getDefaultRotation();
        // Rotations 0 and 90 count as upright, so a landscape configuration at rotation 270 gives
        // LANDSCAPE_RIGHT.
        boolean upright = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90;
        switch (api.pigeonRegistrar.context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return upright ? "LANDSCAPE_LEFT" : "LANDSCAPE_RIGHT";
            case Configuration.ORIENTATION_PORTRAIT:
                return upright ? "PORTRAIT_UP" : "PORTRAIT_DOWN";
            default:
                // Any other configuration value, such as undefined, falls back to PORTRAIT_UP.
                return "PORTRAIT_UP";
        }
    }

    public int getDefaultRotation() {
        return ((WindowManager) api.pigeonRegistrar.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    }
}

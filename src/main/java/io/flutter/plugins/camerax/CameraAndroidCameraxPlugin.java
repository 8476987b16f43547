package io.flutter.plugins.camerax;

import app.camera.util.CameraUtils;

import f6.ApiRegistrar;
import f6.PigeonApiDeviceOrientationManager;
import f6.PigeonApiRecording;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * The camera plugin: attached to an engine, it sets up the DeviceOrientationManager and Recording
 * APIs on the engine's messenger, sharing one registrar; detached, it clears their handlers.
 */
public final class CameraAndroidCameraxPlugin implements FlutterPlugin {
    public ApiRegistrar registrar;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        registrar = new ApiRegistrar(binding.getBinaryMessenger(), binding.getApplicationContext());
        CameraUtils.setUpDeviceOrientationManager(binding.getBinaryMessenger(), new PigeonApiDeviceOrientationManager(registrar));
        CameraUtils.setUpRecording(binding.getBinaryMessenger(), new PigeonApiRecording(registrar));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        CameraUtils.setUpDeviceOrientationManager(binding.getBinaryMessenger(), null);
        CameraUtils.setUpRecording(binding.getBinaryMessenger(), null);
        registrar = null;
    }
}

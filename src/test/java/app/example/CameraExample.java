package app.example;

import app.camera.CameraChannelsTest;
import app.camera.CameraChannelsTest.Ref;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.camerax.CameraAndroidCameraxPlugin;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays Flutter's part for the camera plugin: it starts the engine stand-in with the plugin, creates
 * a DeviceOrientationManager under identifier 1, asks for the display rotation and the UI orientation
 * through their channels, and prints the decoded replies.
 * Run: mvn -q test -Dtest=CameraExample
 */
@RunWith(RobolectricTestRunner.class)
public class CameraExample {
    private final FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());

    @Test
    public void asksTheOrientation() {
        engine.getPlugins().add(new CameraAndroidCameraxPlugin());
        call("pigeon_defaultConstructor", 1L);
        call("getDefaultDisplayRotation", new Ref(1));
        call("getUiOrientation", new Ref(1));
    }

    private void call(String method, Object arg) {
        engine.getDartExecutor().handleMessageFromDart("dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager." + method,
            CameraChannelsTest.DART.encodeMessage(Arrays.asList(arg)),
            bytes -> System.out.println(method + "(" + arg + "): " + CameraChannelsTest.DART.decodeMessage(bytes)));
    }
}

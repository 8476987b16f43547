package f6;

import app.dispatch.ComponentHolder;
import app.maplibre.bridge.ChannelError;

import io.flutter.plugins.camerax.DeviceOrientationManager;

import java.util.Arrays;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The camera plugin's DeviceOrientationManager API; pigeonRegistrar is its registrar. The host calls run on a
 * manager; onDeviceOrientationChanged is the Flutter API that tells Dart of a new orientation.
 */
public class PigeonApiDeviceOrientationManager {
    public static final String CHANGED = "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.onDeviceOrientationChanged";
    public final ApiRegistrar pigeonRegistrar;

    public PigeonApiDeviceOrientationManager(ApiRegistrar pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    public DeviceOrientationManager pigeon_defaultConstructor() {
        return new DeviceOrientationManager(this);
    }

    public void startListeningForDeviceOrientationChange(DeviceOrientationManager manager) {
        manager.start();
    }

    public void stopListeningForDeviceOrientationChange(DeviceOrientationManager manager) {
        manager.stop();
    }

    public long getDefaultDisplayRotation(DeviceOrientationManager manager) {
        return manager.getDefaultRotation();
    }

    public String getUiOrientation(DeviceOrientationManager manager) {
        return manager.getUIOrientation();
    }

    /**
     * Sends [manager, orientation] to Dart. callback gets a kotlin.Result: Unit, or a failure for
     * an error reply or a null one (no Dart listener).
     */
    public void onDeviceOrientationChanged(DeviceOrientationManager manager, String orientation, Function1 callback) {
        new ComponentHolder(pigeonRegistrar.messenger, CHANGED, pigeonRegistrar.getCodec(), 1).sendBinaryMessage(Arrays.asList(manager, orientation), reply -> {
            if (reply == null) {
                callback.invoke(ResultKt.createFailure(new ChannelError("channel-error", "Unable to establish connection on channel: '" + CHANGED + "'.", "")));
            } else if (((List) reply).size() > 1) {
                List error = (List) reply;
                callback.invoke(ResultKt.createFailure(new ChannelError((String) error.get(0), (String) error.get(1), error.get(2))));
            } else {
                callback.invoke(Unit.INSTANCE);
            }
        });
    }
}

package f6;

import app.maplibre.bridge.ReplyForwarder;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.DeviceOrientationManager;

import java.util.Collections;
import java.util.List;

/**
 * Handles one DeviceOrientationManager channel (kind 0-4: defaultConstructor, start and stop
 * listening, default display rotation, UI orientation) for api.
 */
public class DeviceOrientationManagerChannelHandler implements BasicMessageChannel.MessageHandler {
    public final PigeonApiDeviceOrientationManager api;
    public final int kind;

    public DeviceOrientationManagerChannelHandler(PigeonApiDeviceOrientationManager api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    /**
     * The message is [identifier] for kind 0 (the new manager is kept under it), else [manager].
     * The reply is [value] ([null] for none), or [code, message, details] if the call throws.
     */
    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        Object arg = ((List) message).get(0);
        List wrapped;
        try {
            Object value = null;
            switch (kind) {
                case 0:
                    api.pigeonRegistrar.add(api.pigeon_defaultConstructor(), ((Number) arg).longValue());
                    break;
                case 1:
                    api.startListeningForDeviceOrientationChange((DeviceOrientationManager) arg);
                    break;
                case 2:
                    api.stopListeningForDeviceOrientationChange((DeviceOrientationManager) arg);
                    break;
                case 3:
                    value = api.getDefaultDisplayRotation((DeviceOrientationManager) arg);
                    break;
                default:
                    value = api.getUiOrientation((DeviceOrientationManager) arg);
            }
            wrapped = Collections.singletonList(value);
        } catch (Throwable error) {
            wrapped = ReplyForwarder.wrapError(error);
        }
        reply.reply(wrapped);
    }
}

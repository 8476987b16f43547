package f6;

import app.maplibre.bridge.ReplyForwarder;
import androidx.camera.video.Recording;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Collections;
import java.util.List;

/**
 * Handles one Recording channel (kind 0-3: close, pause, resume, stop) for api.
 */
public class RecordingChannelHandler implements BasicMessageChannel.MessageHandler {
    public final PigeonApiRecording api;
    public final int kind;

    public RecordingChannelHandler(PigeonApiRecording api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    /** The message is [recording]; the reply is [null], or [code, message, details] if the call throws. */
    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        Recording recording = (Recording) ((List) message).get(0);
        List wrapped;
        try {
            switch (kind) {
                case 0:
                    api.close(recording);
                    break;
                case 1:
                    api.pause(recording);
                    break;
                case 2:
                    api.resume(recording);
                    break;
                default:
                    api.stop(recording);
            }
            wrapped = Collections.singletonList(null);
        } catch (Throwable error) {
            wrapped = ReplyForwarder.wrapError(error);
        }
        reply.reply(wrapped);
    }
}

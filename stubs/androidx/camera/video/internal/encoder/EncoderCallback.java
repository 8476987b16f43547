// Stand-in for CameraX's EncoderCallback: onEncodedData, onEncodeError, onEncodeStop and
// onOutputConfigUpdate.
package androidx.camera.video.internal.encoder;

public interface EncoderCallback {
    void onEncodedData(EncodedData data) throws Exception;

    void onEncodeError(EncodeException error);

    void onEncodeStop();

    void onOutputConfigUpdate(OutputConfig config);
}

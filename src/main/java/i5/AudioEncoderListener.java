package i5;

/**
 * Listens to an audio encoder; handed through to the encoder.
 */
public interface AudioEncoderListener {
}

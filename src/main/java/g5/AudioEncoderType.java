package g5;

/**
 * The audio encoders a recording can ask for, in the order CameraUtils.createAudioCodec reads
 * them (its formats tell which is which).
 */
public enum AudioEncoderType {
    AAC_LC, AAC_ELD, AAC_HE, AMR_NB, AMR_WB, FLAC, PCM16BITS, OPUS, WAV
}

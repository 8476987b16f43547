package g5;

/**
 * The audio encoders a recording can ask for, in the order CameraUtils.createAudioCodec reads
 * them: 3 and 4 are AMR narrowband and wideband; the others are known only by position.
 */
public enum a_2 {
    E0, E1, E2, AMR_NB, AMR_WB, E5, E6, E7, E8
}

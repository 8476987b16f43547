// Stand-in for CameraX's EncoderProfilesProvider (shrunk name h0.e1_2): a(quality) = the profiles
// for a CamcorderProfile quality, or null; a = EMPTY.
package h0;

public interface e1_2 {
    e1_2 a = quality -> null;

    f1_2 a(int quality);
}

// Stand-in for CameraX's TargetUtils (plain name config.TargetNames): describe = the readable
// names of the target bits (1 preview, 2 video, 4 image).
package config;

public final class TargetNames {
    public static String describe(int targets) {
        String[] names = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};
        java.util.StringJoiner joined = new java.util.StringJoiner("|");
        for (int i = 0; i < names.length; i++) {
            if ((targets & (1 << i)) != 0) {
                joined.add(names[i]);
            }
        }
        return joined.toString();
    }
}

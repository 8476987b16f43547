// Stand-in for CameraX's TargetUtils: getHumanReadableName = the readable names of the target bits
// (1 preview, 2 video, 4 image).
package androidx.camera.core.processing;

public final class TargetUtils {
    public static String getHumanReadableName(int targets) {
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

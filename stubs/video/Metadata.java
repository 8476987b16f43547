// Stand-in for CameraX's OutputOptions (plain name video.Metadata): where a recording goes.
package video;

public class Metadata {
}

// Stand-in for camera-pipe's camera registry (plain name cameraids.CameraRegistry); no job reads it.
package cameraids;

public class CameraRegistry {
}

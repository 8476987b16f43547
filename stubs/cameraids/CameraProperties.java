// Stand-in for camera-pipe's camera properties (plain name cameraids.CameraProperties); no job
// reads them.
package cameraids;

public class CameraProperties {
}

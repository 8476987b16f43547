// Stand-in for camera-pipe's camera device listener (plain name camera.DeviceListener): scope = the
// coroutine scope it runs in.
package camera;

public class DeviceListener {
    public kotlinx.coroutines.CoroutineScope scope;
}

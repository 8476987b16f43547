// Stand-in for camera-pipe's CameraManager provider (plain name providers.ManagerProvider).
package providers;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public class ManagerProvider {
    private final Context context;

    public ManagerProvider(Context context) {
        this.context = context;
    }

    public Object get() {
        return context.getSystemService(CameraManager.class);
    }
}

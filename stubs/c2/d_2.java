// Stand-in for a shrunk camera-pipe suspend block (c2.d_2). Kind 11 = is the graph config
// supported: 1 to 3 streams, each within the sensor's active array.
package c2;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.camera2.pipe.compat.Camera2CameraMetadata;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class d_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    private final CameraGraph.Config config;

    /**
     * This stub ignores owner and kind, so every instance runs the kind-11 stream check, where a
     * kind switch would pick its block by kind.
     */
    public d_2(Object owner, CameraGraph.Config config, Continuation completion, int kind) {
        super(2, completion);
        this.config = config;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new d_2(null, config, completion, 11);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((d_2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Rect area = (Rect) ((Camera2CameraMetadata) config.metadata()).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        boolean ok = area != null && !config.streams().isEmpty() && config.streams().size() <= 3;
        for (Size s : config.streams()) {
            ok &= area != null && s.getWidth() <= area.width() && s.getHeight() <= area.height();
        }
        return ok;
    }
}

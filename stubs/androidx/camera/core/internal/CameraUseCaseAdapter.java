// Stand-in for CameraX's CameraUseCaseAdapter: mLock, mCameraInternal/mSecondaryCameraInternal =
// the primary and secondary (nullable) camera, mCameraConfig = their config, mAppUseCases = the
// attached use cases, m_3 = the session's use cases, n = the target frame-rate range.
// g(useCases, group) applies the feature group and returns the values it replaced, B puts them
// back; s(useCases, dual) attaches the use cases (IllegalArgumentException when the camera cannot
// run them). The stand-in's camera streams at most MAX_STREAMS use cases at once; its use cases
// carry no feature values: g replaces nothing.
package androidx.camera.core.internal;

import android.util.Range;
import androidx.camera.core.impl.AdapterCameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraInternal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class CameraUseCaseAdapter {
    public static final int MAX_STREAMS = 3;
    public final Object mLock = new Object();
    public final h0.d_2 mCameraInternal;
    public final h0.d_2 mSecondaryCameraInternal;
    public final CameraConfig mCameraConfig;
    public Collection mAppUseCases = new ArrayList();
    public List m_3;
    public Range n;

    public CameraUseCaseAdapter(CameraInternal camera, CameraInternal secondaryCamera, AdapterCameraInfo cameraInfo, AdapterCameraInfo secondaryCameraInfo,
            b0.h0_2 setting, b0.h0_2 secondarySetting, m.d_2 dependency, a6.a_2 dependency2, h0.d3_2 dependency3) {
        this.mCameraInternal = camera;
        this.mSecondaryCameraInternal = secondaryCamera;
        this.mCameraConfig = cameraInfo.getCameraConfig();
    }

    public static HashMap g(LinkedHashSet useCases, d0.c_2 featureGroup) {
        return new HashMap();
    }

    public static void B(HashMap previousValues) {
    }

    public void s(LinkedHashSet useCases, boolean dual) {
        if (useCases.size() > MAX_STREAMS) {
            throw new IllegalArgumentException("No supported surface combination is found for " + useCases);
        }
        mAppUseCases = new ArrayList(useCases);
    }

    // Stand-in for CameraX's CameraUseCaseAdapter.CameraException.
    public static final class CameraException extends Exception {
        public CameraException(Throwable cause) {
            super(cause);
        }
    }
}

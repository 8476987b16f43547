// Stand-in for CameraX's CameraUseCaseAdapter (shrunk name n0.f_2): p = its lock, f/g = the
// primary and secondary (nullable) camera, o = their config, j = the attached use cases, m_3 = the
// session's use cases, n = the target frame-rate range. g(useCases, group) applies the feature
// group and returns the values it replaced, B puts them back; s(useCases, dual) attaches the use
// cases (IllegalArgumentException when the camera cannot run them). The stand-in's camera streams
// at most MAX_STREAMS use cases at once; its use cases carry no feature values: g replaces nothing.
package n0;

import android.util.Range;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraInternal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class f_2 {
    public static final int MAX_STREAMS = 3;
    public final Object p = new Object();
    public final h0.d_2 f;
    public final h0.d_2 g;
    public final CameraConfig o;
    public Collection j = new ArrayList();
    public List m_3;
    public Range n;

    public f_2(CameraInternal camera, CameraInternal secondaryCamera, h0.c_2 cameraInfo, h0.c_2 secondaryCameraInfo,
            b0.h0_2 setting, b0.h0_2 secondarySetting, m.d_2 dependency, a6.a_2 dependency2, h0.d3_2 dependency3) {
        this.f = camera;
        this.g = secondaryCamera;
        this.o = cameraInfo.config;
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
        j = new ArrayList(useCases);
    }
}

/*
 * Runs ResultMapper's invoke for each kind under Robolectric. For kinds 0 to 3 it checks the
 * returned value. For kinds 4 to 8 it checks the CameraX log lines that failures leave behind.
 * Every assertion builds a fresh mapper, so no state passes from one kind to the next.
 */
package app.audio;

import static org.junit.Assert.*;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;

import f6.ResultCompat;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** ResultMapper kinds 0-8: the record event, the DataStore helpers and the camera callbacks' failure logs. */
@RunWith(RobolectricTestRunner.class)
public class ResultMapperTest {
    @Test
    public void recordEventAndDataStoreKinds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(Unit.INSTANCE, new ResultMapper(0).invoke(new androidx.camera.video.VideoRecordEvent()));
        File dir = context.getFilesDir();
        // The ".." segment shows that kind 1 keeps a canonical path:
        // "datastore/../settings.preferences_pb" under the files directory must come back as the
        // file placed directly in that directory.
        app.support.SingleProcessCoordinator file = (app.support.SingleProcessCoordinator) new ResultMapper(1).invoke(new File(dir, "datastore/../settings.preferences_pb"));
        assertEquals(new File(dir, "settings.preferences_pb").getCanonicalPath(), file.path);
        assertEquals(List.of(), new ResultMapper(2).invoke(context));
        // A byte array value is printed element by element, so {1, -2} appears as [1, -2] rather
        // than as an array reference. Each line is two spaces, the key, " = " and the value.
        assertEquals("  token = [1, -2]", new ResultMapper(3).invoke(Map.entry(new Preferences.Key("token"), new byte[] {1, -2})));
        assertEquals("  name = ann", new ResultMapper(3).invoke(Map.entry(new Preferences.Key("name"), "ann")));
    }

    @Test
    public void failuresLoggedUnderTheirLabels() {
        String[] labels = {"Analyzer.analyze", "DeviceOrientationManager.onDeviceOrientationChanged", "Observer.onChanged",
                "SystemServicesManager.onCameraError", "VideoRecordEventListener.onEvent"};
        for (int kind = 4; kind <= 8; kind++) {
            assertNull(new ResultMapper(kind).invoke(new ResultCompat(Unit.INSTANCE))); // a success logs nothing
            assertNull(new ResultMapper(kind).invoke(new ResultCompat(ResultKt.createFailure(new IllegalStateException("k" + kind)))));
        }
        // Only the failures log, so five items are expected, one per kind in order 4 to 8. That is
        // why labels[i] pairs with the message "k" + (i + 4).
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CameraX");
        assertEquals(5, logs.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(labels[i] + " failed", logs.get(i).msg);
            assertEquals("k" + (i + 4), logs.get(i).throwable.getMessage());
        }
    }
}

/*
 * Adapts a single argument according to kind. Kinds 0 and 2 ignore the argument and return Unit or
 * an empty list. Kind 1 builds a SingleProcessCoordinator on a file's canonical path, kind 3
 * formats a preferences entry as text, kinds 4 to 8 log failed results, and the remaining kinds
 * cast the value or pass it through. The generic invoke dispatches on kind and rethrows anything
 * thrown, checked or not, through sneakyThrow.
 */
package app.audio;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;

import app.support.SingleProcessCoordinator;

import androidx.camera.video.VideoRecordEvent;

import f6.CallbackFailureLogger;
import f6.ResultCompat;

import app.maplibre.bridge.CameraPositionMessage;
import app.maplibre.bridge.LatLngPosition;
import app.maplibre.bridge.LayerConverter;
import app.maplibre.bridge.QuadCoordinates;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kind picks the behaviour and the argument type of invoke. A kind paired with the wrong argument type
 * throws ClassCastException.
 */
public final class ResultMapper implements Function1 {
    /**
     * Fixed at construction. Values 0 to 28 select a case, and any other value, including
     * negatives, takes the LatLngPosition default.
     */
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    public ResultMapper(CallbackFailureLogger errorReporter, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            switch (this.kind) {
                case 0:
                    return invoke((VideoRecordEvent) value);
                case 1:
                    return invoke((File) value);
                case 2:
                    return invoke((Context) value);
                case 3:
                    return invoke((Map.Entry) value);
                case 4:
                    // Kinds 4 to 8 report the result's throwable under a fixed label only when
                    // flag isFailure is set, and they always return null. If isFailure is set while exception is null,
                    // this throws NullPointerException instead of reporting a null cause.
                    ResultCompat result = (ResultCompat) value;
                    if (result.isFailure) {
                        Throwable thr = result.exception;
                        Objects.requireNonNull(thr);
                        CallbackFailureLogger.log("Analyzer.analyze", thr);
                    }
                    return null;
                case 5:
                    ResultCompat result2 = (ResultCompat) value;
                    if (result2.isFailure) {
                        Throwable thr2 = result2.exception;
                        Objects.requireNonNull(thr2);
                        CallbackFailureLogger.log("DeviceOrientationManager.onDeviceOrientationChanged", thr2);
                    }
                    return null;
                case 6:
                    ResultCompat result3 = (ResultCompat) value;
                    if (result3.isFailure) {
                        Throwable thr3 = result3.exception;
                        Objects.requireNonNull(thr3);
                        CallbackFailureLogger.log("Observer.onChanged", thr3);
                    }
                    return null;
                case 7:
                    ResultCompat result4 = (ResultCompat) value;
                    if (result4.isFailure) {
                        Throwable thr4 = result4.exception;
                        Objects.requireNonNull(thr4);
                        CallbackFailureLogger.log("SystemServicesManager.onCameraError", thr4);
                    }
                    return null;
                case 8:
                    ResultCompat result5 = (ResultCompat) value;
                    if (result5.isFailure) {
                        Throwable thr5 = result5.exception;
                        Objects.requireNonNull(thr5);
                        CallbackFailureLogger.log("VideoRecordEventListener.onEvent", thr5);
                    }
                    return null;
                // Kinds 9 to 28 mostly just cast. A plain cast lets null through, while the kinds
                // that call getClass first (12, 14, 15, 16, 18, 19, 22, 23, 24 and the default)
                // reject null with NullPointerException.
                case 9:
                    return (String) value;
                case 10:
                    return (Boolean) value;
                case 11:
                    return (Boolean) value;
                case 12:
                    ((Number) value).getClass();
                    // Any Number is converted to a long, so Integer 5 becomes 5L and Double 2.7
                    // becomes 2L.
                    return ((Number) value).longValue();
                case 13:
                    return (byte[]) value;
                case 14:
                    ((Boolean) value).getClass();
                    return (Boolean) value;
                case 15:
                    ((Number) value).getClass();
                    // Only a Double gets through: the null check accepts any Number, but an
                    // Integer 5 fails the cast with ClassCastException.
                    return (Double) value;
                case 16:
                    ((Boolean) value).getClass();
                    return (Boolean) value;
                case 17:
                    return (String) value;
                case 18:
                    ((LatLngPosition) value).getClass();
                    return (LatLngPosition) value;
                case 19:
                    ((String) value).getClass();
                    return (String) value;
                case 20:
                    return (CameraPositionMessage) value;
                case 21:
                    return (Boolean) value;
                case 22:
                    ((Boolean) value).getClass();
                    return (Boolean) value;
                case 23:
                    ((QuadCoordinates) value).getClass();
                    return (QuadCoordinates) value;
                case 24:
                    ((Boolean) value).getClass();
                    return (Boolean) value;
                case 25:
                    return (String) value;
                case 26:
                    // Null passes through unchanged instead of reaching LayerConverter.strings.
                    return value != null ? LayerConverter.strings(value) : null;
                case 27:
                    return (String) value;
                case 28:
                    return (String) value;
                default:
                    ((LatLngPosition) value).getClass();
                    return (LatLngPosition) value;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the IOException from kind 1, leave invoke unwrapped even
            // though invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Accepts any event, including null, and returns Unit without reading it.
     */
    public final Unit invoke(VideoRecordEvent event) {
        return Unit.INSTANCE;
    }

    public final SingleProcessCoordinator invoke(File file) throws IOException {
        // getCanonicalFile resolves relative parts and symbolic links, so two spellings of one
        // file give the same path. It can throw IOException, which kind 1 rethrows unchanged.
        String path = file.getCanonicalFile().getAbsolutePath();
        return new SingleProcessCoordinator(path);
    }

    /**
     * Returns an empty list for any context without reading it.
     */
    public final Object invoke(Context context) {
        return CollectionsKt.emptyList();
    }

    /**
     * Formats one entry as two spaces, then the key's name, then " = ", then the value. The key
     * must be a Preferences.Key.
     */
    public final CharSequence invoke(Map.Entry entry) {
        String valueText;
        Object value = entry.getValue();
        // Byte arrays are listed element by element, because String.valueOf on an array gives only
        // its type and hash. Every other value, including null, goes through String.valueOf.
        if (value instanceof byte[]) {
            byte[] array = (byte[]) value;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder = stringBuilder.append("[");
            int i = 0;
            for (byte b : array) {
                i++;
                // i counts elements, so the separator goes before every element except the first.
                // Bytes print signed, so {1, -1} gives [1, -1], and an empty array gives [].
                if (i > 1) {
                    stringBuilder = stringBuilder.append(", ");
                }
                stringBuilder = stringBuilder.append(String.valueOf(b));
            }
            stringBuilder = stringBuilder.append("]");
            valueText = stringBuilder.toString();
        } else {
            valueText = String.valueOf(entry.getValue());
        }
        // Example: a key named volume with value 3 gives two spaces followed by volume = 3.
        return "  " + ((Preferences.Key) entry.getKey()).getName() + " = " + valueText;
    }

    // Rethrows checked exceptions (such as IOException) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as itself. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

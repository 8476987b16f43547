package app.camera.util;

import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import androidx.camera.core.impl.utils.executor.DirectExecutor;

import java.util.concurrent.Executor;

/**
 * An audio format an encoder can produce (createMediaFormat builds its MediaFormat for a config,
 * mimeType is its mime type); also holds the camera code's debug log.
 */
public abstract class x_2 {

    /** The config's format: this mime type at the config's sample rate and channel count. */
    public MediaFormat createMediaFormat(g5.AudioConfig config) {
        return MediaFormat.createAudioFormat(mimeType(), config.sampleRate, config.channelCount);
    }

    public abstract String mimeType();

    /** Logs message at debug level under tag. */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs message at warning level under tag. */
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs message and error at warning level under tag. */
    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** Logs message at error level under tag. */
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    /** Whether debug messages of tag are logged. */
    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    /** Whether warnings of the camera code are logged. */
    public static boolean isWarnLoggable() {
        return Log.isLoggable("CXCP", Log.WARN);
    }

    /** The executor of the main thread. */
    public static Executor mainThreadExecutor() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }

    /** The executor that runs each command at once, on the caller's thread. */
    public static DirectExecutor directExecutor() {
        return DirectExecutor.getInstance();
    }
}

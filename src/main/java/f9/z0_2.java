/*
 * Writes a key-value map as a Properties file into the file a FileScope holds, doing the blocking
 * write on the IO dispatcher, and answers that file. writeData is a hand-built suspend function: a
 * FileResumeState frame keeps the file and a step number in resultFlags across a suspension, so
 * the same method serves the first call and the resumption. checkNotNullFromProvides is a separate
 * guard that throws on a null value.
 */
package f9;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

import app.support.FileResumeState;
import app.support.FileScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The store's write of its data (a key-value map) into a write scope's file, done on the IO
 * dispatcher.
 */
public final class z0_2 {
    private z0_2() {
    }

    /** checkNotNullFromProvides(value): a provided value's null check. */
    public static void checkNotNullFromProvides(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /** writeData(scope, data, continuation): writes data to the scope's file; answers the file. */
    public static Object writeData(Object scope, Object data, Continuation continuation) {
        FileResumeState frame;
        // A set sign bit marks a frame being resumed; clearing it, e.g. MIN_VALUE | 1 becomes 1,
        // skips the write and goes straight to the result check.
        if (continuation instanceof FileResumeState && (((FileResumeState) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (FileResumeState) continuation;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new FileResumeState(continuation);
        }
        if (frame.resultFlags == 0) {
            File file = ((FileScope) scope).file;
            frame.file = file;
            frame.resultFlags = 1;
            Function2 write = (ignored, next) -> {
                Properties properties = new Properties();
                properties.putAll((Map) data);
                // Opening the stream truncates the file, and syncing the descriptor before the
                // stream closes pushes the bytes to the device.
                try (OutputStream stream = new FileOutputStream(file)) {
                    properties.store(stream, null);
                    ((FileOutputStream) stream).getFD().sync();
                } catch (IOException error) {
                    h8.i_2.h(error.getMessage());
                }
                return Unit.INSTANCE;
            };
            Object value = BuildersKt.withContext(Dispatchers.getIO(), write, frame);
            // When the write suspends, the marker goes up to the caller and the file is answered
            // on resumption instead.
            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
            frame.result = value;
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.file;
    }
}

package dispatch;

import kotlin.ResultKt;

/** Reports a camera plugin call's outcome to its callback. */
public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    public static void succeed(Object value, ResultCallback callback) {
        callback.invoke(value);
    }

    public static void fail(Throwable error, ResultCallback callback) {
        callback.invoke(ResultKt.createFailure(error));
    }
}

package dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A camera plugin call's callback: takes its outcome as an unboxed kotlin.Result (the value, or a Result.Failure). */
public interface ResultCallback extends Function1<Object, Unit> {
}

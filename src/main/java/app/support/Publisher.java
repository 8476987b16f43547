package app.support;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

/** A store (DataStore): its states, and forwardEmit, which runs a transform on the data (updateData). */
public interface Publisher {
    Flow getStates();

    Object forwardEmit(Function2 request, Continuation continuation);
}

package app.support;

import kotlinx.coroutines.flow.Flow;
import request.Request;
import suspension.Suspension;

/** A store (DataStore): its states, and forwardEmit, which runs a transform on the data (updateData). */
public interface Publisher {
    Flow getStates();

    Object forwardEmit(Request request, Suspension suspension);
}

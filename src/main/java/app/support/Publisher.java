package app.support;

import flow.StateSource;
import request.Request;
import suspension.Suspension;

/** A store (DataStore): its states, and forwardEmit, which runs a transform on the data (updateData). */
public interface Publisher {
    StateSource getStates();

    Object forwardEmit(Request request, Suspension suspension);
}

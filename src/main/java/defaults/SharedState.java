package defaults;

import state.StateValue;

/**
 * The process-wide shared state value, and its default.
 */
public final class SharedState {
    public static StateValue current = createDefault();

    private SharedState() {
    }

    public static StateValue createDefault() {
        return new StateValue();
    }
}

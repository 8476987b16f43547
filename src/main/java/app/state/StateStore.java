package app.state;

/** Takes state actions. */
public interface StateStore {
    void dispatch(StateAction action);
}

package app.state;

/** An action for a StateStore. */
public interface StateAction {
}

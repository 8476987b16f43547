package state;

/**
 * One value of the process-wide shared state that SharedValueSetter installs.
 */
public final class StateValue {
}

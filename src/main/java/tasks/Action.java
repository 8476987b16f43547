package tasks;

/** A piece of work run when a future succeeds. */
public interface Action extends Runnable {
}

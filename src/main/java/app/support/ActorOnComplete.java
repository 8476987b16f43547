package app.support;

/**
 * What an actor runs when its scope completes; the input is the cause, or null.
 */
public interface ActorOnComplete extends kotlin.jvm.functions.Function1 {
}

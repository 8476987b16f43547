/*
 * A callback with a single method that receives one value of any type, which each implementer
 * casts.
 */
package app.function;

/** androidx Consumer. */
public interface ValueConsumer {
    void accept(Object value);
}

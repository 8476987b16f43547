// Stand-in for kotlin's Function2 (shrunk name request.Request): a store's transform (value,
// continuation) → new value.
package request;

public interface Request extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

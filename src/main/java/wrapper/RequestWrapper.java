package wrapper;

import kotlin.jvm.functions.Function2;

/** A transform passed on to the store: request, with the context it runs in (may be null) and a kind. */
public final class RequestWrapper implements Function2 {
    public final Function2 request;
    public final Object context;
    public final int kind;

    public RequestWrapper(Function2 request, Object context, int kind) {
        this.request = request;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return request.invoke(value, continuation);
    }
}

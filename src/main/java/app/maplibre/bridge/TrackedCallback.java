package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

// A Result that removes its request from the registry when it fails, and forwards every
// outcome to the wrapped reply.
public final class TrackedCallback implements MethodChannel.Result {

    public final long requestId; // this reply's id in the registry, removed when the reply fails
    public final MethodChannel.Result delegate; // caller's reply this one forwards every outcome to

    public TrackedCallback(final MethodChannel.Result delegate, final long requestId) {
        super();
        this.requestId = requestId;
        this.delegate = delegate;
    }

    @Override
    public final void notImplemented() {
        delegate.notImplemented();
    }

    @Override
    public final void error(final String code, final String message, final Object details) {
        // The entry is removed before delegating, so the registry is already clear when the caller
        // handles the error. Success and cancel leave the entry in place.
        RequestRegistry.pending.remove(requestId);
        delegate.error(code, message, details);
    }

    @Override
    public final void success(final Object value) {
        delegate.success(value);
    }
}

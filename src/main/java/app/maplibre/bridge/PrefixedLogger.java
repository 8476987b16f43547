/*
 * Wraps another LoggerDefinition and passes every call through unchanged, except e, which first
 * records into a shared LogState the text after the prefix in a matching message. It then forwards
 * that call only when the state's logLevel allows it.
 */
package app.maplibre.bridge;

/**
 * Forwards log calls to a delegate and remembers the text after the prefix
 * in the first error message that contains it.
 */
public final class PrefixedLogger implements org.maplibre.android.log.LoggerDefinition {

    public final String prefix;
    public final org.maplibre.android.log.LoggerDefinition delegate;
    public final LogState state;

    public PrefixedLogger(LogState logState, org.maplibre.android.log.LoggerDefinition delegate, String prefix) {
        this.state = logState;
        this.prefix = prefix;
        this.delegate = delegate;
    }

    @Override
    public final void a(String tag, String message, Throwable th) {
        this.delegate.a(tag, message, th);
    }

    @Override
    public final void b(String tag, String message) {
        this.delegate.b(tag, message);
    }

    @Override
    public final void c(String tag, String message, Throwable th) {
        this.delegate.c(tag, message, th);
    }

    @Override
    public final void d(String tag, String message) {
        this.delegate.d(tag, message);
    }

    @Override
    public final void e(String tag, String message) {
        String prefix = this.prefix;
        // A null message gives -1, so it is never captured, though the level check below may still
        // forward it.
        int index = message == null ? -1 : message.indexOf(prefix);
        LogState logState = this.state;
        // Only the first match is kept; once capturedMessage is set, later matches leave it alone.
        // E.g. prefix "ERR:" and message "x ERR:disk" give index 2 and capture "disk". An empty
        // prefix matches at 0 and captures the whole message.
        if (logState.capturedMessage == null && index >= 0) {
            logState.capturedMessage = message.substring(prefix.length() + index);
        }
        // Capture happens before this check, so it still happens when forwarding is suppressed.
        // Log.ERROR is 6, so a logLevel of 6 or below forwards and 7 or above drops the message.
        if (logState.logLevel <= android.util.Log.ERROR) {
            this.delegate.e(tag, message);
        }
    }

    @Override
    public final void f(String tag, String message) {
        this.delegate.f(tag, message);
    }

    @Override
    public final void g(String tag, String message, Throwable th) {
        this.delegate.g(tag, message, th);
    }

    @Override
    public final void h(String tag, String message, Throwable th) {
        this.delegate.h(tag, message, th);
    }

    @Override
    public final void i(String tag, String message, Throwable th) {
        this.delegate.i(tag, message, th);
    }

    @Override
    public final void j(String tag, String message) {
        this.delegate.j(tag, message);
    }
}

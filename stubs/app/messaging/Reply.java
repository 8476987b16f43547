package app.messaging;

/**
 * Stand-in for Flutter's MethodChannel.Result: the reply to one platform call. Exactly one of its
 * methods is meant to be called, once.
 */
public interface Reply {
    void success(Object value);

    void error(String code, String message, Object details);

    void notImplemented();
}

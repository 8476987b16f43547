// Stand-in for Flutter's MethodChannel.MethodCallHandler: answers each call through its reply once.
package channel;

import app.messaging.Reply;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Reply result);
}

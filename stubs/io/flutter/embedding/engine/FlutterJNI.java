// Stand-in for Flutter's FlutterJNI: nothing native; it keeps each semantics action dispatched to
// the engine as [node id, action, data or null].
package io.flutter.embedding.engine;

import io.flutter.view.AccessibilityBridge;

import java.util.ArrayList;
import java.util.List;

public class FlutterJNI {
    public final List<Object[]> semanticsActions = new ArrayList<>();

    public void dispatchSemanticsAction(int nodeId, AccessibilityBridge.Action action) {
        dispatchSemanticsAction(nodeId, action, null);
    }

    public void dispatchSemanticsAction(int nodeId, AccessibilityBridge.Action action, Object data) {
        semanticsActions.add(new Object[]{nodeId, action, data});
    }
}

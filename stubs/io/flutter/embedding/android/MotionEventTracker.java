// Stand-in for Flutter's MotionEventTracker, for its nested MotionEventId: the increasing id of a
// tracked touch event (the tracker itself is PluginHandler kind 5).
package io.flutter.embedding.android;

public final class MotionEventTracker {
    public static final class MotionEventId {
        public final long id;

        public MotionEventId(long id) {
            this.id = id;
        }
    }
}

// Stand-in for Flutter's MotionEventTracker.MotionEventId: the increasing id of a tracked touch
// event.
package keyboard;

public final class Event {
    public final long id;

    public Event(long id) {
        this.id = id;
    }
}

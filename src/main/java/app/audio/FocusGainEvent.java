package app.audio;

/** Sent to the owner when audio focus is gained. */
public final class FocusGainEvent {
    public static final FocusGainEvent INSTANCE = new FocusGainEvent();

    private FocusGainEvent() {
    }
}

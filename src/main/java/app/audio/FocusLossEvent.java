package app.audio;

/** Sent to the owner when audio focus is lost (transiently or for good). */
public final class FocusLossEvent {
    public static final FocusLossEvent INSTANCE = new FocusLossEvent();

    private FocusLossEvent() {
    }
}

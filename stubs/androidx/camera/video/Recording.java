// Stand-in for CameraX's Recording: eventListener takes the recording's events (VideoRecordEvent); state
// follows pause, resume, stop and close.
package androidx.camera.video;

public class Recording {
    public enum State { RECORDING, PAUSED, STOPPED, CLOSED }

    public final app.function.ValueConsumer eventListener;
    public State state = State.RECORDING;

    public Recording(app.function.ValueConsumer eventListener) {
        this.eventListener = eventListener;
    }

    /** Pausing a paused recording does nothing; an ended one refuses. */
    public void pause() {
        state = active() == State.RECORDING ? State.PAUSED : state;
    }

    public void resume() {
        state = active() == State.PAUSED ? State.RECORDING : state;
    }

    /** Ends the recording; once ended, stop and close do nothing. */
    public void stop() {
        end(State.STOPPED);
    }

    public void close() {
        end(State.CLOSED);
    }

    private State active() {
        if (state == State.STOPPED || state == State.CLOSED) {
            throw new IllegalStateException("The recording has been stopped or closed.");
        }
        return state;
    }

    private void end(State ended) {
        if (state == State.RECORDING || state == State.PAUSED) {
            state = ended;
        }
    }
}

/*
 * Runnable whose constructor-chosen state selects run(): states 0, 1, 3, 4 and 5 do nothing, state
 * 2 throws NullPointerException, and any other state logs a stream timeout warning.
 */
package app.task;

import app.maplibre.bridge.UseCaseFilter;

import app.camera.util.x_2;

public final class StreamTimeoutTask implements Runnable {
    public final int state;

    public StreamTimeoutTask(int state) {
        this.state = state;
    }

    @Override
    public void run() {
        switch (state) {
            case 0 -> {}
            case 1 -> {}
            case 2 -> {
                throw null;
            }
            case 3 -> {}
            case 4 -> {}
            case 5 -> {}
            default -> x_2.w("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
        }
    }

    public StreamTimeoutTask(int state, Object first, Object second) {
        this.state = state;
    }

    /**
     * Ignores both arguments and always sets state 1, so run() does nothing.
     */
    public StreamTimeoutTask(CallbackSlot slot, int state) {
        this.state = 1;

    }

    public StreamTimeoutTask(UseCaseFilter useCaseFilter) {
          this.state = 4;
    }


}

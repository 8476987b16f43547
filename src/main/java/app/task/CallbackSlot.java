package app.task;

import app.camera.core.SaveCallback;

/** Holds the one save callback of a capture. */
public class CallbackSlot {
    public SaveCallback callback;
}

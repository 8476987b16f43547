/*
 * Turns each audio focus change into a kind-0 DeferredTask and makes sure it runs on the owner's
 * handler thread.
 */
package app.audio;

import android.media.AudioManager;
import android.os.Looper;

import androidx.lifecycle.PostedTask;

import kotlin.jvm.internal.Ref;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final Ref.ObjectRef listenerRef;
    public final AudioFocusController owner;

    public AudioFocusListener(AudioFocusController owner, Ref.ObjectRef listenerRef) {
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        DeferredTask task = new DeferredTask(this.owner, this.listenerRef, focusChange);
        this.owner.getClass();
        // Runs the task inline when already on that looper. Otherwise it posts the task wrapped in
        // a PostedTask, so the task never runs on the calling thread.
        if (Looper.myLooper() == this.owner.handler.getLooper()) {
            task.invoke();
        } else {
            this.owner.handler.post(new PostedTask(6, task));
        }
    }
}

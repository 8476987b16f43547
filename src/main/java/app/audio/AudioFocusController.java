/*
 * Requests and gives up audio focus through AudioManager and keeps the current request so that it
 * can be abandoned later. requestFocus builds the listener and the request, and abandonFocus
 * clears both. Focus-change callbacks run on the handler's thread.
 */
package app.audio;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** Holds audio focus for an owner; focus changes go to owner.h_3 on the handler's looper. */
public final class AudioFocusController {
    public final AudioManager audioManager;
    public final Handler handler;
    public final UnitAction lossCallback;
    public final Function0 gainCallback;
    public AudioManager.OnAudioFocusChangeListener focusListener;
    /**
     * Null until requestFocus and again after abandonFocus; abandonFocus uses it to tell whether
     * anything is held.
     */
    private AudioFocusRequest request;

    public AudioFocusController(AudioManager audioManager, Handler handler, b0.z_2 owner) {
        this.audioManager = audioManager;
        this.handler = handler;
        this.lossCallback = new UnitAction(owner, 0);
        this.gainCallback = new UnitAction(owner, 1);
    }

    /** Requests focus with a new listener whose ref points at itself; true when granted. */
    public boolean requestFocus() {
        // The listener cannot be passed into its own constructor, so the ref is filled in once the
        // listener exists.
        Ref.ObjectRef ref = new Ref.ObjectRef();
        AudioFocusListener listener = new AudioFocusListener(this, ref);
        ref.element = listener;
        focusListener = listener;
        // A second call replaces the kept request and listener, so only the latest request is
        // abandoned later.
        request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(listener, handler).build();
        return audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        if (request != null) {
            audioManager.abandonAudioFocusRequest(request);
        }
        // Clearing both fields makes a repeated abandonFocus do nothing.
        request = null;
        focusListener = null;
    }
}

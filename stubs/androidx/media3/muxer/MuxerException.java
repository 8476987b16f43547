// Stand-in for Media3's MuxerException.
package androidx.media3.muxer;

public class MuxerException extends Exception {
    public MuxerException(String message, Throwable cause) {
        super(message, cause);
    }
}

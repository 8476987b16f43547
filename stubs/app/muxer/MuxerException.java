// Stand-in for a media3-style Muxer.MuxerException (renamed app.muxer.MuxerException).
package app.muxer;

public class MuxerException extends Exception {
    public MuxerException(String message, Throwable cause) {
        super(message, cause);
    }
}

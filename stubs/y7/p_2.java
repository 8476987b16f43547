// Stand-in for okhttp's Http2Connection (shrunk name y7.p_2): B = the frame writer, which records
// the RST_STREAM frames it sends and fails once closed; a(..) = close.
package y7;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

public class p_2 {
    public static final class Writer {
        public final List<int[]> resets = new ArrayList<>(); // {streamId, error code}
        public boolean closed;

        public void l(int streamId, ErrorCode errorCode) throws IOException {
            if (closed) {
                throw new IOException("closed");
            }
            resets.add(new int[]{streamId, errorCode.getHttpCode()});
        }
    }

    public final Writer B = new Writer();
    public ErrorCode closeCode;
    public IOException cause;

    public void a(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        closeCode = connectionCode;
        this.cause = cause;
        B.closed = true;
    }
}

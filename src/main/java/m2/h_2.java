package m2;

import java.nio.ByteBuffer;

/**
 * One field of an encoded message: a is its field number, b its payload.
 */
public class h_2 {
    public final int a;
    public final ByteBuffer b;

    public h_2(int a, ByteBuffer b) {
        this.a = a;
        this.b = b;
    }
}

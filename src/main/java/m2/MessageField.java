package m2;

import java.nio.ByteBuffer;

/**
 * One field of an encoded message: its field number and its payload.
 */
public class MessageField {
    public final int fieldNumber;
    public final ByteBuffer payload;

    public MessageField(int fieldNumber, ByteBuffer payload) {
        this.fieldNumber = fieldNumber;
        this.payload = payload;
    }
}

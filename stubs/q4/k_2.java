// Stand-in for JsonIOException (com.google.gson) under the shrunk package q4. JsonIOException is
// final, so this extends its parent and carries it as the cause.
package q4;

import com.google.gson.JsonParseException;

public final class k_2 extends JsonParseException {
    public k_2(Throwable cause) {
        super(cause);
    }
}

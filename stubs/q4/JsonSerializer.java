// Stand-in for Gson (com.google.gson.Gson) under the shrunk package q4: Gson is final, so this
// wraps one and forwards to it.
package q4;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;

public class JsonSerializer {
    private final Gson gson;

    public JsonSerializer() {
        this(new Gson());
    }

    JsonSerializer(Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** toJsonTree; an I/O failure of Gson comes out as k_2. */
    public JsonElement l(Object value) {
        try {
            return gson.toJsonTree(value);
        } catch (JsonIOException e) {
            throw new k_2(e);
        }
    }
}

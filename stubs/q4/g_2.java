// Stand-in for GsonBuilder (com.google.gson.GsonBuilder) under the shrunk package q4: g is
// serializeNulls, a() is create. GsonBuilder is final, so this builds one in a().
package q4;

import com.google.gson.GsonBuilder;

public final class g_2 {
    public boolean g;

    public JsonSerializer a() {
        GsonBuilder builder = new GsonBuilder();
        if (g) {
            builder.serializeNulls();
        }
        return new JsonSerializer(builder.create());
    }
}

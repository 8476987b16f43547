/*
 * Converts Gson trees into plain Java values and wraps them as MapLibre expressions. Arrays become
 * Object[] recursively, objects become maps, booleans stay Boolean, numbers become Double and any
 * other primitive becomes a String.
 */
package convert;

import app.maplibre.bridge.ParsedExpression;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

/**
 * Conversions from style JSON to MapLibre values.
 */
public final class Conversions {
    private Conversions() {
    }

    /**
     * An expression from its JSON form. A value that is not an array becomes a literal:
     * 5 gives ["literal", 5.0].
     */
    public static ParsedExpression toExpression(JsonElement json) {
        Object value = toValue(json);
        // An array, even an empty one, is the expression itself; JSON null becomes ["literal",
        // null].
        return new ParsedExpression(value instanceof Object[] ? (Object[]) value : new Object[]{"literal", value});
    }

    /** Kotlin's Long.toInt(): the low 32 bits. */
    public static int toInt(long value) {
        // Overflow wraps instead of throwing: 4294967297L (2^32 + 1) gives 1.
        return (int) value;
    }

    private static Object toValue(JsonElement json) {
        // A Java null and a JSON null both map to null.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            Object[] values = new Object[array.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = toValue(array.get(i));
            }
            return values;
        }
        if (json.isJsonObject()) {
            // HashMap does not keep the JSON object's key order.
            Map<String, Object> values = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                values.put(entry.getKey(), toValue(entry.getValue()));
            }
            return values;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        // Every number, integer or not, becomes a Double, so 3 becomes 3.0.
        return primitive.isNumber() ? (Object) primitive.getAsDouble() : primitive.getAsString();
    }
}

// Stand-in for MapLibre's Expression: an expression given as JSON, or by a subclass through
// toArray(). Evaluates the filter subset that feature queries need:
// literal, get, has, !has, id, geometry-type, ==, !=, <, <=, >, >=, all, any, none, !, in, !in,
// and the legacy forms that name a property key ($type, $id) in place of an expression. Other
// operators give no match.
package org.maplibre.android.style.expressions;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Objects;

import org.maplibre.geojson.Feature;

public class Expression {
    private static final Gson GSON = new Gson();
    private final JsonElement json;

    /** For subclasses that give their own toArray(). */
    public Expression() {
        this(null);
    }

    public Expression(JsonElement json) {
        this.json = json;
    }

    /** The nested array form: ["==", ["get", "k"], "v"] is {"==", {"get", "k"}, "v"}. */
    public Object[] toArray() {
        return json == null ? new Object[0] : (Object[]) plain(json);
    }

    public JsonElement toJson() {
        return GSON.toJsonTree(toArray());
    }

    public boolean matches(Feature feature) {
        return Boolean.TRUE.equals(eval(toJson(), feature));
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    private static Object plain(JsonElement e) {
        if (!e.isJsonArray()) {
            return value(e);
        }
        Object[] items = new Object[e.getAsJsonArray().size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = plain(e.getAsJsonArray().get(i));
        }
        return items;
    }

    private static Object eval(JsonElement e, Feature f) {
        if (e == null || !e.isJsonArray()) {
            return value(e);
        }
        JsonArray a = e.getAsJsonArray();
        if (a.isEmpty() || !a.get(0).isJsonPrimitive() || !a.get(0).getAsJsonPrimitive().isString()) {
            return a;
        }
        switch (a.get(0).getAsString()) {
            case "literal":
                return value(a.get(1));
            case "get":
                return value(f.properties().get(a.get(1).getAsString()));
            case "has":
                return key(a.get(1).getAsString(), f) != null;
            case "!has":
                return key(a.get(1).getAsString(), f) == null;
            case "id":
                return key("$id", f);
            case "geometry-type":
                return key("$type", f);
            case "all":
            case "any":
            case "none": {
                int matched = 0;
                for (int i = 1; i < a.size(); i++) {
                    matched += Boolean.TRUE.equals(eval(a.get(i), f)) ? 1 : 0;
                }
                String op = a.get(0).getAsString();
                return op.equals("all") ? matched == a.size() - 1 : op.equals("any") ? matched > 0 : matched == 0;
            }
            case "!":
                return !Boolean.TRUE.equals(eval(a.get(1), f));
            case "==":
                return Objects.equals(operand(a.get(1), f), eval(a.get(2), f));
            case "!=":
                return !Objects.equals(operand(a.get(1), f), eval(a.get(2), f));
            case "<":
            case "<=":
            case ">":
            case ">=":
                return compare(a.get(0).getAsString(), operand(a.get(1), f), eval(a.get(2), f));
            case "in":
                return in(a, f);
            case "!in":
                return !in(a, f);
            default:
                return null;
        }
    }

    /** Legacy filters name a property key where expressions put a value. */
    private static Object operand(JsonElement e, Feature f) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? key(e.getAsString(), f) : eval(e, f);
    }

    private static Object key(String key, Feature f) {
        if (key.equals("$id")) {
            // A numeric id compares as a number.
            try {
                return f.id() == null ? null : (Object) Double.valueOf(f.id());
            } catch (NumberFormatException e) {
                return f.id();
            }
        }
        if (key.equals("$type")) {
            return f.geometry() == null ? null : f.geometry().get("type").getAsString().replace("Multi", "");
        }
        return value(f.properties().get(key));
    }

    private static boolean in(JsonArray a, Feature f) {
        if (a.get(1).isJsonPrimitive() && a.get(1).getAsJsonPrimitive().isString()) {
            Object needle = key(a.get(1).getAsString(), f);
            for (int i = 2; i < a.size(); i++) {
                if (Objects.equals(needle, value(a.get(i)))) {
                    return true;
                }
            }
            return false;
        }
        Object needle = eval(a.get(1), f);
        Object haystack = eval(a.get(2), f);
        if (haystack instanceof String) {
            return needle instanceof String && ((String) haystack).contains((String) needle);
        }
        if (haystack instanceof JsonArray) {
            for (JsonElement item : (JsonArray) haystack) {
                if (Objects.equals(needle, value(item))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Numbers compare with numbers and strings with strings; any other pair is false. */
    @SuppressWarnings("unchecked")
    private static boolean compare(String op, Object left, Object right) {
        if (!(left instanceof Double && right instanceof Double || left instanceof String && right instanceof String)) {
            return false;
        }
        int c = ((Comparable<Object>) left).compareTo(right);
        return op.equals("<") ? c < 0 : op.equals("<=") ? c <= 0 : op.equals(">") ? c > 0 : c >= 0;
    }

    /** A JSON value as Double, String or Boolean; arrays and objects stay JSON; null for none. */
    private static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (!e.isJsonPrimitive()) {
            return e;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isNumber() ? (Object) p.getAsDouble() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }
}

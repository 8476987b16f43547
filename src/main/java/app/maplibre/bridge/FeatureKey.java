/*
 * Builds a string key from a prefix, a list of string parts and a suffix, and reads a feature's id
 * out of a JSON element.
 */
package app.maplibre.bridge;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FeatureKey {
  public final String prefix;
  public final ArrayList parts;
  public final String suffix;
  public final Map properties;

  public FeatureKey(String prefix, String suffix, ArrayList parts, HashMap properties) {
    this.prefix = prefix;
    this.suffix = suffix;
    this.parts = parts;
    this.properties = properties;
  }

  /**
   * Returns the id only when the element is a JSON object whose id is a primitive: {"id": 7} gives
   * "7", while a missing, JSON-null or nested id gives null.
   */
  public static String extractId(JsonElement feature) {
    if (feature != null && feature.isJsonObject()) {
      JsonElement id = feature.getAsJsonObject().get("id");
      return id != null && id.isJsonPrimitive() ? id.getAsString() : null;
    } else {
      return null;
    }
  }

  // prefix, the parts joined with commas, then suffix
  public final String buildKey() {
    String prefix = this.prefix;
    int length = prefix.length() + this.suffix.length();
    int partCount = this.parts.size();
    // The capacity counts one separator slot per part, which covers the count minus one commas
    // with room to spare. Every part must be a String. Prefix "a(", parts x and yz and suffix ")"
    // give "a(x,yz)".
    int capacity = length + partCount;

    for (Object part : this.parts) {
      capacity += ((String) part).length();
    }

    StringBuilder sb = new StringBuilder(capacity);
    sb.append(prefix);
    int index = 0;

    for (int count = this.parts.size(); index < count; ++index) {
      if (index > 0) {
        sb.append(',');
      }
      sb.append((String) this.parts.get(index));
    }

    sb.append(this.suffix);
    return sb.toString();
  }
}

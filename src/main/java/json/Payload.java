/*
 * Holds a key together with its map of values; the map is stored as given, not copied.
 */
package json;

import java.util.Map;

public final class Payload {
    public final String key;
    public final Map<String, Object> values;

    public Payload(String key, Map<String, Object> values) {
        this.key = key;
        this.values = values;
    }
}

/*
 * A string-keyed map of values. put replaces any value under the same key, and get returns null
 * both for a missing key and for a stored null.
 */
package base.shared.app.ui.helper;

import java.util.HashMap;
import java.util.Map;

/** Values a screen shares with its dialogs and adapters. */
public class SharedStateStore {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}

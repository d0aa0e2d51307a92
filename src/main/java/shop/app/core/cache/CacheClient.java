/*
 * Maps string keys to text; both methods lock the client, so threads share one consistent map, and
 * a missing key gives null.
 */
package shop.app.core.cache;

import java.util.HashMap;
import java.util.Map;

/** Share texts built before, by product id. */
public class CacheClient {
    private final Map<String, String> texts = new HashMap<>();

    public synchronized String get(String key) {
        return texts.get(key);
    }

    public synchronized void put(String key, String value) {
        texts.put(key, value);
    }
}

/*
 * Remembers the last request code and passes it to every registered listener in order.
 */
package shop.app.core;

import java.util.ArrayList;
import java.util.List;

/** Hands each screen result's request code to the listeners registered for it. */
public class ActivityResultHandler {

    public interface Listener {
        void onResult(int requestCode);
    }

    public final List<Listener> listeners = new ArrayList<>();
    public int lastRequestCode = -1;

    public void handle(int requestCode) {
        lastRequestCode = requestCode;
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onResult(requestCode);
        }
    }
}

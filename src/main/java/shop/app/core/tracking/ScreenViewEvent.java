/*
 * A serializable screen view made of a category and an optional label, which getPath joins for
 * tracking.
 */
package shop.app.core.tracking;

import java.io.Serializable;

/** A screen view to track: the screen's category and a label (a product or list name). */
public class ScreenViewEvent implements Serializable {
    public final String category;
    public final String label;

    public ScreenViewEvent(String category) {
        this(category, null);
    }

    public ScreenViewEvent(String category, String label) {
        this.category = category;
        this.label = label;
    }

    public static ScreenViewEvent create(String category, String label) {
        return new ScreenViewEvent(category, label);
    }

    /** The tracked path: category, then label when there is one. */
    public String getPath() {
        // A null or empty label yields the category alone; e.g. "products" with label "milk" gives
        // "products/milk", and with "" gives "products".
        return label == null || label.isEmpty() ? category : category + "/" + label;
    }
}

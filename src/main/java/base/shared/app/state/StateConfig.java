/*
 * Immutable description of a list or details status, read by AdapterManager and StateMapper.
 */
package base.shared.app.state;

import android.view.View;

/** What a list or details status shows: the load result type (0 loaded, else an error), whether content is on screen, and a retry. */
public class StateConfig {
    public static final int TYPE_LOADED = 0;
    public static final int TYPE_ERROR = 1;
    public static final int TYPE_NOT_FOUND = 2;

    public final int type;
    public final boolean retryable;
    /**
     * When true, AdapterManager hides the error view regardless of type.
     */
    public final boolean hasItems;
    public final int retryCount;
    /**
     * May be null; AdapterManager then hides the retry button even when retryable is true.
     */
    public final View.OnClickListener retryListener;
    public final String trackingCategory;

    public StateConfig(int type, boolean retryable, boolean hasItems, int retryCount,
                       View.OnClickListener retryListener, String trackingCategory) {
        this.type = type;
        this.retryable = retryable;
        this.hasItems = hasItems;
        this.retryCount = retryCount;
        this.retryListener = retryListener;
        this.trackingCategory = trackingCategory;
    }
}

package shop.app.core.status;

import android.view.View;

/** What the status view shows: the error type, whether content is already on screen, and a retry. */
public class StatusConfig {
    public static final int TYPE_ERROR = 1;
    public static final int TYPE_NOT_FOUND = 2;

    public final int type;
    public final boolean initialLoad;
    public final boolean contentAvailable;
    public final int retryCount;
    public final View.OnClickListener retryListener;
    public final String trackingCategory;

    public StatusConfig(int type, boolean initialLoad, boolean contentAvailable, int retryCount,
                        View.OnClickListener retryListener, String trackingCategory) {
        this.type = type;
        this.initialLoad = initialLoad;
        this.contentAvailable = contentAvailable;
        this.retryCount = retryCount;
        this.retryListener = retryListener;
        this.trackingCategory = trackingCategory;
    }
}

/*
 * Holds the content layout, the status stub, the status view inflated from that stub and a
 * keepContent flag.
 */
package shop.app.core.status;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

/** The content and the status stub it is swapped with; the stub is inflated on first use. */
public class StatusViewHolder {
    public final LinearLayout content;
    public final ViewStub stub;
    public final boolean keepContent;
    public View statusView;

    public StatusViewHolder(LinearLayout content, ViewStub stub, boolean keepContent) {
        this.content = content;
        this.stub = stub;
        this.keepContent = keepContent;
    }

    /**
     * Inflates the stub once and caches the result, because a ViewStub can be inflated only once
     * and later calls must reuse statusView.
     */
    public View statusView() {
        if (statusView == null) {
            statusView = stub.inflate();
        }
        return statusView;
    }
}

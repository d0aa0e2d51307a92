/*
 * Reveals a screen's error stub on error. When built with hideContent set, it also removes the
 * content view from the layout, so only the error shows.
 */
package base.app.core.loading;

import android.view.View;
import android.view.ViewStub;

/** Shows the error stub of a screen (with hideContent, in place of its content). */
public class SpinnerObserverImpl {

    private final View contentView;
    private final ViewStub errorStub;
    private final boolean hideContent;

    public SpinnerObserverImpl(View contentView, ViewStub errorStub, boolean hideContent) {
        this.contentView = contentView;
        this.errorStub = errorStub;
        this.hideContent = hideContent;
    }

    public void onError() {
        // Making a ViewStub visible inflates its layout on the first call.
        errorStub.setVisibility(View.VISIBLE);
        if (hideContent) {
            contentView.setVisibility(View.GONE);
        }
    }
}

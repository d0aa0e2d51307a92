/*
 * Toggles a single indicator view between visible and gone.
 */
package internal.app.common.data;

import android.view.View;

/** The screen's loading indicator; {@code loading} and {@code refreshing} say why it may be shown. */
public class LoadingController {

    private final View indicator;
    public boolean loading;
    public boolean refreshing;

    public LoadingController(View indicator) {
        this.indicator = indicator;
    }

    public void show(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space; show does not
        // read loading or refreshing.
        indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

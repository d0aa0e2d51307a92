/*
 * Forwards a click on its view to decline() on the overlay activity's presenter. The presenter is
 * read at click time.
 */
package base.app.core.push.overlay;

import android.view.View;

import com.melretro.app.push.overlay.PushOverlayActivity;

public class DeclineClickListener implements View.OnClickListener {

    private final PushOverlayActivity activity;

    public DeclineClickListener(PushOverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.decline();
    }
}

package internal.app.common.mapconsent.presentation;

import android.widget.CompoundButton;

import com.melretro.app.mapconsent.presentation.MapConsentActivity;

/** The consent toggle: switching it on accepts, off declines. */
public class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    private final MapConsentActivity activity;

    public CheckedChangeHandler(MapConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            activity.acceptConsent();
        } else {
            activity.declineConsent();
        }
    }
}

package internal.app.common.mapconsent.presentation;

import android.view.View;

import com.melretro.app.mapconsent.presentation.MapConsentActivity;

public class DeclineClickListener implements View.OnClickListener {

    private final MapConsentActivity activity;

    public DeclineClickListener(MapConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.declineConsent();
    }
}

package app.main.core.sharing;

import android.view.View;

import com.melretro.app.sharing.ShareTermsActivity;

import de.lorbevik.business.android.aldi_us.R;

/** Declining the terms stores it, tracks it and closes the screen without sharing. */
public class DeclineTermsClickListener implements View.OnClickListener {

    private final ShareTermsActivity activity;

    public DeclineTermsClickListener(ShareTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.preferences.edit().putBoolean(AcceptTermsClickListener.KEY_TERMS_ACCEPTED, false).apply();
        activity.trackAction(activity.getString(R.string.tracking_action_decline), null);
        activity.finish();
    }
}

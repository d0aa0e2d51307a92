package app.main.core.sharing;

import android.content.Intent;
import android.view.View;

import com.melretro.app.sharing.ShareTermsActivity;
import com.melretro.app.sharing.SharingHelperActivity;

import de.lorbevik.business.android.aldi_us.R;

/** Accepting the terms stores it, tracks it and goes on to the share chooser. */
public class AcceptTermsClickListener implements View.OnClickListener {

    public static final String KEY_TERMS_ACCEPTED = "share.terms.accepted";

    private final ShareTermsActivity activity;

    public AcceptTermsClickListener(ShareTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.preferences.edit().putBoolean(KEY_TERMS_ACCEPTED, true).apply();
        activity.trackAction(activity.getString(R.string.tracking_action_accept), null);
        Intent intent = new Intent(activity, SharingHelperActivity.class);
        intent.putExtra("intent.share_object", activity.shareObject);
        activity.startActivity(intent);
        activity.finish();
    }
}

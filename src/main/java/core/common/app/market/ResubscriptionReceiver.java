package core.common.app.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.melretro.app.market.MarketSelectionActivity;

import de.lorbevik.business.android.aldi_us.R;

/** Tells whether the push topics of the newly chosen market could be subscribed. */
public class ResubscriptionReceiver extends BroadcastReceiver {

    private final MarketSelectionActivity activity;

    public ResubscriptionReceiver(MarketSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean success = intent.getBooleanExtra("resubscription.result", false);
        Snackbar.make(activity.marketList, success ? R.string.legacyhome_resubscription_done
                : R.string.legacyhome_resubscription_failed, Snackbar.LENGTH_LONG).show();
    }
}

package app.main.core.sharing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.melretro.app.sharing.ChosenComponentReceiver;

/** The share chooser; the chosen target is reported to {@link ChosenComponentReceiver}. */
public class ShareIntentFactory {

    public Intent createIntent(Activity activity, ShareObject shareObject) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (shareObject != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, shareObject.subject);
            send.putExtra(Intent.EXTRA_TEXT, shareObject.text);
        }
        Intent chosen = new Intent(activity, ChosenComponentReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra.tracking.info", shareObject == null ? null : shareObject.trackingInfo);
        chosen.putExtra("extra.bundle", bundle);
        PendingIntent callback = PendingIntent.getBroadcast(activity, 0, chosen,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return Intent.createChooser(send, shareObject == null ? null : shareObject.subject, callback.getIntentSender());
    }
}

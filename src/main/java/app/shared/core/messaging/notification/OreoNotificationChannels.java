/*
 * Registers the app's push and reminder notification channels with the system NotificationManager,
 * which needs API 26 where channels exist.
 */
package app.shared.core.messaging.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.RequiresApi;

import java.util.Arrays;

import de.lorbevik.business.android.aldi_us.R;

@RequiresApi(26)
public class OreoNotificationChannels implements NotificationChannels {

    private final Context context;

    public OreoNotificationChannels(Context context) {
        this.context = context;
    }

    @Override
    public void createChannels() {
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // Both channels use fixed ids and default importance; registering an existing id again
        // updates its name rather than adding a duplicate, so repeated calls keep the names in
        // step with the current language.
        notificationManager.createNotificationChannels(Arrays.asList(
                new NotificationChannel("channel.id.push",
                        context.getString(R.string.notification_channel_push), NotificationManager.IMPORTANCE_DEFAULT),
                new NotificationChannel("channel.id.reminder",
                        context.getString(R.string.notification_channel_reminder), NotificationManager.IMPORTANCE_DEFAULT)));
    }
}

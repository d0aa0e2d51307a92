/*
 * Posts through NotificationManagerCompat. A second publish with the same tag and id replaces the
 * earlier notification instead of adding a new one.
 */
package core.common.app.notification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Posts the app's notifications under their tag and id. */
public class NotificationPublisher {

    public final Context context;

    public NotificationPublisher(Context context) {
        this.context = context;
    }

    /**
     * tag may be null, in which case the id alone identifies the notification.
     */
    public void publish(Notification notification, int id, String tag) {
        NotificationManagerCompat.from(context).notify(tag, id, notification);
    }
}

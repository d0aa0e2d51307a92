/*
 * Cancels a notification by tag and id and, for push messages, records it in the seen table.
 */
package core.common.app.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import base.app.core.push.NotificationSeenStore;
import core.app.data.db.NotificationDB;

/**
 * The posted notifications: removing one takes it off the shade; a push message's id is kept as seen,
 * so a late image version of it is not posted again.
 */
public class NotificationStore {

    private final Context context;
    private final NotificationSeenStore seenStore;

    public NotificationStore(Context context, NotificationSeenStore seenStore) {
        this.context = context;
        this.seenStore = seenStore;
    }

    public void remove(String tag, int id) {
        NotificationManagerCompat.from(context).cancel(tag, id);
        // Only tags other than these two are recorded. The new row holds the notification id and
        // the current time in milliseconds, with a null row id. The cancel runs first, so it still
        // happens if the insert throws.
        if (!"notification.inactivity".equals(tag) && !"notification.reminder".equals(tag)) {
            seenStore.deletionDao.insert(new NotificationDB(null, id, System.currentTimeMillis()));
        }
    }
}

/*
 * One row per notification kept as seen. NotificationStore inserts these with a null id, the
 * notification's id and the current time in milliseconds.
 */
package core.app.data.db;

/**
 * A push notification the user has seen, with the time it was seen (ms).
 */
public class NotificationDB {

    public Long id;
    public Integer notificationId;
    public Long notificationSeenDate;

    public NotificationDB(Long id, Integer notificationId, Long notificationSeenDate) {
        this.id = id;
        this.notificationId = notificationId;
        this.notificationSeenDate = notificationSeenDate;
    }
}

/*
 * One row per product of a reminder. reminderId points at Reminder.id, and ReminderRepository
 * queries these rows by either column.
 */
package core.app.data.db;

/**
 * Links a reminder with one product id.
 */
public class ReminderEntry {

    public Long id;
    public long reminderId;
    public String productId;

    public ReminderEntry(Long id, long reminderId, String productId) {
        this.id = id;
        this.reminderId = reminderId;
        this.productId = productId;
    }
}

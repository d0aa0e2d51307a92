/*
 * One reminder row whose boxed fields may all be null. ReminderRepository finds reminders by id or
 * through a ReminderEntry that names one of their products. Its complete method sets presented to
 * true and updates the row.
 */
package core.app.data.db;

/**
 * A reminder the user set for offers.
 */
public class Reminder {

    public Long id;
    public String email;
    public Integer webReminderId;
    public Integer reminderType;
    public Long reminderDate;
    public Boolean presented;

    public Reminder(Long id, String email, Integer webReminderId, Integer reminderType, Long reminderDate, Boolean presented) {
        this.id = id;
        this.email = email;
        this.webReminderId = webReminderId;
        this.reminderType = reminderType;
        this.reminderDate = reminderDate;
        this.presented = presented;
    }
}

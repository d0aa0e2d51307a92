/*
 * Answers whether a reminder can be created, which depends only on an e-mail address being stored.
 */
package base.shared.app.productlist;

import shop.app.core.reminder.ReminderStore;

/** Reminder actions need the stored reminders and the user's address. */
public class ReminderInteractor {
    public final ReminderStore reminderStore;
    public final UserStore userStore;

    public ReminderInteractor(ReminderStore reminderStore, UserStore userStore) {
        this.reminderStore = reminderStore;
        this.userStore = userStore;
    }

    public boolean canCreateReminder() {
        // False when no address was ever stored, since UserStore returns null in that case.
        return userStore.getEmail() != null;
    }
}

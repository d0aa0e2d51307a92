/*
 * Marks one reminder complete through the repository when run; as an RxJava Action it can be
 * passed to any operator that takes one.
 */
package core.common.app.reminder;

import core.app.data.db.Reminder;
import io.reactivex.rxjava3.functions.Action;

/** Completes a reminder: it has been presented. */
public class ReminderTask implements Action {

    private final ReminderRepository repository;
    private final Reminder reminder;

    public ReminderTask(ReminderRepository repository, Reminder reminder) {
        this.repository = repository;
        this.reminder = reminder;
    }

    @Override
    public void run() {
        repository.complete(reminder);
    }
}

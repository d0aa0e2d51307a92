/*
 * A shared, stateless RxJava Action that only writes a debug log when a reminder completion
 * finishes.
 */
package core.common.app.notification;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;

public final class ReminderCompleteAction implements Action {

    public static final ReminderCompleteAction INSTANCE = new ReminderCompleteAction();

    @Override
    public void run() {
        Timber.d("Reminder completed");
    }
}

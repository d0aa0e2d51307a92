/*
 * A shared, stateless RxJava error consumer that logs a failed reminder completion at error level
 * with its throwable, without rethrowing it.
 */
package core.common.app.notification;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class ReminderErrorHandler implements Consumer<Throwable> {

    public static final ReminderErrorHandler INSTANCE = new ReminderErrorHandler();

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "Reminder could not be completed");
    }
}

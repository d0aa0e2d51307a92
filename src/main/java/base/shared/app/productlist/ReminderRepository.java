/*
 * Deletes a product's reminder on the server and, only when the server reports success, deletes
 * the local reminder entries as well.
 */
package base.shared.app.productlist;

import com.melretro.app.webservice.model.reminder.ReminderResult;

import io.reactivex.rxjava3.core.Single;
import shop.app.core.network.ProductApiProvider;
import shop.app.core.reminder.ReminderStore;

/** Reminders on the server; a deleted one is dropped from the stored reminders too. */
public class ReminderRepository {
    private final ProductApiProvider api;
    private final ReminderStore store;

    public ReminderRepository(ProductApiProvider api, ReminderStore store) {
        this.api = api;
        this.store = store;
    }

    public Single<ReminderResult> deleteReminder(String productId) {
        // toSingleDefault emits the server's result once the local deletion completes. If that
        // local step fails, the whole Single fails even though the server did delete. An
        // unsuccessful result passes through untouched.
        return api.deleteReminder(productId).flatMap(result -> result.isDeletionSuccessful()
                ? store.deleteReminderEntries(productId).toSingleDefault(result) : Single.just(result));
    }
}

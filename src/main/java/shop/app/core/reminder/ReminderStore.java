/*
 * Removes a product's entries from its reminders and deletes each reminder that is left with no
 * entries, optionally followed by the product itself through the product store. Both methods
 * return lazy Completables, so nothing touches the database until the result is subscribed.
 */
package shop.app.core.reminder;

import com.melretro.app.persistence.ReminderEntryDao;

import java.util.List;

import core.app.data.db.DaoSession;
import core.app.data.db.ReminderEntry;
import io.reactivex.rxjava3.core.Completable;
import shop.app.core.product.ProductStore;

/** The reminders kept in the database (REMINDER and its REMINDER_ENTRY products). */
public class ReminderStore {
    private final DaoSession session;
    private final ProductStore productStore;

    public ReminderStore(DaoSession session, ProductStore productStore) {
        this.session = session;
        this.productStore = productStore;
    }

    /** Drops the product from its reminders, reminders left without products, and the product. */
    public Completable deleteByProductId(String productId) {
        // andThen subscribes the product deletion only after the entry cleanup completes, and an
        // error in the cleanup skips it.
        return deleteReminderEntries(productId).andThen(Completable.fromAction(() -> productStore.deleteByProductId(productId)));
    }

    /** Drops the product from its reminders, and reminders left without products. */
    public Completable deleteReminderEntries(String productId) {
        return Completable.fromAction(() -> session.runInTx(() -> {
            ReminderEntryDao entries = session.getReminderEntryDao();
            List<ReminderEntry> rows = entries.queryBuilder()
                    .where(ReminderEntryDao.Properties.ProductId.eq(productId)).list();
            for (ReminderEntry entry : rows) {
                entries.delete(entry);
                // Counted after the delete, so the entry just removed is not included; e.g. a
                // reminder with products A and B counts 1 when A is dropped and is kept, then
                // counts 0 when B is dropped later and is deleted.
                long left = entries.queryBuilder().where(ReminderEntryDao.Properties.ReminderId.eq(entry.reminderId)).count();
                if (left == 0) {
                    session.getReminderDao().deleteByKey(entry.reminderId);
                }
            }
        }));
    }
}

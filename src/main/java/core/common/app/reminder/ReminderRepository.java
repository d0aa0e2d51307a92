/*
 * Reads and updates reminders through the greenDAO session and joins them to products by hand.
 * Entries map a reminder to product ids, and each product id is resolved through ProductStore.
 * findByProductId goes from a product to its reminder, getProducts goes from a reminder to its
 * products, and complete marks a reminder as presented.
 */
package core.common.app.reminder;

import com.melretro.app.persistence.ReminderEntryDao;

import java.util.ArrayList;
import java.util.List;

import core.app.data.db.DaoSession;
import core.app.data.db.Reminder;
import core.app.data.db.ReminderEntry;
import shop.app.core.product.ProductStore;
import shop.app.core.product.model.Product;

/** The reminders in the database (REMINDER with its REMINDER_ENTRY products in PRODUCT_DB). */
public class ReminderRepository {

    private final DaoSession session;
    private final ProductStore productStore;

    public ReminderRepository(DaoSession session, ProductStore productStore) {
        this.session = session;
        this.productStore = productStore;
    }

    public Reminder findById(long id) {
        // load returns null when no row has this id.
        return session.getReminderDao().load(id);
    }

    public Reminder findByProductId(String productId) {
        // limit(1) keeps unique() from throwing when several entries share the product id: only
        // one row is read, so one reminder is returned. An entry whose reminder row no longer
        // exists gives null through findById.
        ReminderEntry entry = session.getReminderEntryDao().queryBuilder()
                .where(ReminderEntryDao.Properties.ProductId.eq(productId)).limit(1).unique();
        return entry == null ? null : findById(entry.reminderId);
    }

    /** The stored products of the reminder (entries whose product is not stored are left out). */
    public List<Product> getProducts(Reminder reminder) {
        ArrayList<Product> products = new ArrayList<>();
        // Makes one ProductStore lookup for each entry of the reminder, so the cost grows with the
        // number of entries.
        for (ReminderEntry entry : session.getReminderEntryDao().queryBuilder()
                .where(ReminderEntryDao.Properties.ReminderId.eq(reminder.id)).list()) {
            Product product = productStore.findByProductId(entry.productId);
            if (product != null) {
                products.add(product);
            }
        }
        return products;
    }

    public void complete(Reminder reminder) {
        // The object is changed before the write, so if update throws, the in-memory reminder
        // already says presented while the stored row does not. update needs reminder.id to match
        // an existing row.
        reminder.presented = true;
        session.getReminderDao().update(reminder);
    }
}

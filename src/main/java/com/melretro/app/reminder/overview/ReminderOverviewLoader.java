/*
 * Reads reminders and their entries from the database and joins each entry to its product. It also
 * wraps the server calls for deleting and unsubscribing. load builds a Single from a callable, so
 * the queries run only when the caller subscribes, on the caller's chosen scheduler.
 */
package com.melretro.app.reminder.overview;

import com.melretro.app.persistence.ReminderEntryDao;
import com.melretro.app.webservice.model.reminder.ReminderResult;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.di.AppComponent;
import core.app.data.db.DaoSession;
import core.app.data.db.Reminder;
import core.app.data.db.ReminderEntry;
import io.reactivex.rxjava3.core.Single;
import shop.app.core.network.ProductApiProvider;
import shop.app.core.product.ProductStore;
import shop.app.core.product.model.Product;
import shop.app.core.reminder.ReminderStore;

/** The stored reminders with their products; deletion and unsubscription go through the server. */
class ReminderOverviewLoader {
    private final DaoSession session;
    private final ProductStore productStore;
    private final ReminderStore reminderStore;
    private final ProductApiProvider api;

    ReminderOverviewLoader(AppComponent component) {
        session = component.daoSession();
        productStore = component.productStore();
        reminderStore = component.reminderStore();
        // The API is read from its provider once, at construction.
        api = component.apiProvider.get();
    }

    Single<List<ReminderItem>> load() {
        return Single.fromCallable(() -> {
            List<ReminderItem> items = new ArrayList<>();
            // Every stored reminder is read, then its entries are fetched with one query each, so
            // n reminders cost n plus one queries.
            for (Reminder reminder : session.getReminderDao().loadAll()) {
                List<ReminderEntry> entries = session.getReminderEntryDao().queryBuilder()
                        .where(ReminderEntryDao.Properties.ReminderId.eq(reminder.id)).list();
                for (ReminderEntry entry : entries) {
                    Product product = productStore.findByProductId(entry.productId);
                    // Entries whose product is not in the product store are dropped, so a reminder
                    // can show fewer rows than it has entries.
                    if (product != null) {
                        // A null type and date become 0, which ReminderItem shows as a
                        // notification reminder that is already due.
                        items.add(new ReminderItem(reminder.id, reminder.reminderType == null ? 0 : reminder.reminderType,
                                reminder.reminderDate == null ? 0 : reminder.reminderDate, product));
                    }
                }
            }
            return items;
        });
    }

    Single<ReminderResult> delete(ReminderItem item) {
        String productId = item.getReminder().productId;
        // Local entries are deleted only after the server reports success, and the server's result
        // is passed on either way. A deletion the server reports as failed leaves the local data
        // unchanged.
        return api.deleteReminder(productId).flatMap(result -> result.isDeletionSuccessful()
                ? reminderStore.deleteReminderEntries(productId).toSingleDefault(result) : Single.just(result));
    }

    Single<ReminderResult> unsubscribe(String email) {
        // Surrounding spaces are trimmed before sending. A null email throws here, before any
        // request is built.
        return api.unsubscribe(email.trim());
    }
}

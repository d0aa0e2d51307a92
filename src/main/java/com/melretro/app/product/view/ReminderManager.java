/*
 * Builds a product's reminder state by counting the stored reminder entries whose product id
 * equals the product's code.
 */
package com.melretro.app.product.view;

import com.melretro.app.persistence.ReminderEntryDao;
import com.melretro.app.reminder.ReminderState;

import core.app.data.db.DaoSession;
import shop.app.core.product.model.Product;

/** A product's reminder state, from the stored reminders. */
public class ReminderManager {
    private final DaoSession session;

    public ReminderManager(DaoSession session) {
        this.session = session;
    }

    public ReminderState getState(Product product) {
        long entries = session.getReminderEntryDao().queryBuilder()
                .where(ReminderEntryDao.Properties.ProductId.eq(product.getCode())).count();
        // Any count above zero means set; addable depends only on the code being non-null.
        return new ReminderState(entries > 0, product.getCode() != null);
    }
}

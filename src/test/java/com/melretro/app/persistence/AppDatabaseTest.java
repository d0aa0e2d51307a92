/*
 * Robolectric round-trip test of the current database schema. Rows are inserted through one DAO
 * session from the storage module and read back through a second session that the module provides
 * afterwards. The rows cover a reminder and its entry linked by the generated reminder id, a
 * product with a boolean flag and a date column, and a notification row whose seen date was left
 * empty.
 */
package com.melretro.app.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import app.shared.core.di.StorageModule;
import core.app.data.db.DaoSession;
import core.app.data.db.NotificationDB;
import core.app.data.db.ProductDB;
import core.app.data.db.Reminder;
import core.app.data.db.ReminderEntry;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void rowsOfTheCurrentSchemaAreStoredAndReadBack() {
        DaoSession session = new StorageModule().provideDaoSession(RuntimeEnvironment.getApplication());
        // A null id lets the database assign one. insert returns that id, which links the entry
        // below to this reminder.
        long reminderId = session.getReminderDao().insert(new Reminder(null, "a@b.c", 7, 1, 1000L, false));
        session.getReminderEntryDao().insert(new ReminderEntry(null, reminderId, "P-1"));
        // Only these fields are set: the product id, the internal id, the price text and value,
        // the title, the true availability flag and the date. Every other constructor argument is
        // null or false.
        session.getProductDBDao().insert(new ProductDB(null, "P-1", "cms-1", null, null, null, "1.99", 1.99, null,
                "Milk", null, null, null, true, null, false, null, new Date(1000L), null));
        session.getNotificationDBDao().insert(new NotificationDB(null, 42, null));
        // Replacing the session before the reads means every check below goes through a session
        // that did not insert these rows.
        session = new StorageModule().provideDaoSession(RuntimeEnvironment.getApplication());

        List<ReminderEntry> entries = session.getReminderEntryDao().queryBuilder()
                .where(ReminderEntryDao.Properties.ReminderId.eq(reminderId)).list();
        assertEquals("P-1", entries.get(0).productId);
        ProductDB product = session.getProductDBDao().queryBuilder()
                .where(ProductDBDao.Properties.ProductId.eq("P-1")).unique();
        assertEquals("Milk", product.title);
        // The flag is compared as a boxed Boolean, so reading back null would fail just as false
        // would.
        assertEquals(Boolean.TRUE, product.regionalAvailable);
        assertEquals(1000L, product.productListOfferDate.getTime());
        // The loaded product is attached to the second session, the one that queried it, not to
        // the session that inserted it.
        assertEquals(session, product.daoSession);
        NotificationDB seen = session.getNotificationDBDao().loadAll().get(0);
        assertEquals(Integer.valueOf(42), seen.notificationId);
        // A notification inserted without a seen date must come back as null, not as a zero
        // timestamp.
        assertNull(seen.notificationSeenDate);
    }
}

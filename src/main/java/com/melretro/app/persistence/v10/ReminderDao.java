/*
 * Converts Reminder objects to and from rows of the REMINDER table. The writer binds ten fields to
 * statement slots 1 to 10, and the reader takes them back from cursor columns offset to offset+9
 * in the same order. Properties follows that order too and adds each column name, so all three
 * must change together. The id in the first column is the key: b reads it alone, and a(entity,
 * rowId) copies a newly assigned row id into the entity. Null fields are left unbound, and
 * booleans are stored as 1 or 0.
 */
package com.melretro.app.persistence.v10;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import e.a.a.a_2;
import e.a.a.g_2;

public class ReminderDao
        extends a_2<Reminder, Long> {

    public static final String TABLENAME = "REMINDER";

    /**
     * Hands config and session to the superclass unchanged; nothing else is set up here.
     */
    public ReminderDao(
            e.a.a.b.a_2 config,
            DaoSession daoSession) {
        super(config, daoSession);
    }


    @Override
    protected boolean h() {
        return true;
    }


    @Override
    protected void a(SQLiteStatement stmt, Reminder entity) {
        // Bindings persist on a reused statement, so clearing them first stops a field that is
        // null on this entity from inheriting the previous entity's value; every skipped bind
        // below then stays SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(2, email);
        }

        String cmsInternalId = entity.getCmsInternalId();
        if (cmsInternalId != null) {
            stmt.bindString(3, cmsInternalId);
        }

        Integer reminderId = entity.getReminderId();
        if (reminderId != null) {
            // The Integer is unboxed and widened to long; the reader narrows it back with getInt.
            stmt.bindLong(4, reminderId);
        }

        Integer reminderType = entity.getReminderType();
        if (reminderType != null) {
            stmt.bindLong(5, reminderType);
        }

        Long reminderDate = entity.getReminderDate();
        if (reminderDate != null) {
            stmt.bindLong(6, reminderDate);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(7, productId);
        }

        String productTitle = entity.getProductTitle();
        if (productTitle != null) {
            stmt.bindString(8, productTitle);
        }

        String sectionHeader = entity.getSectionHeader();
        if (sectionHeader != null) {
            stmt.bindString(9, sectionHeader);
        }

        Boolean presented = entity.getPresented();
        if (presented != null) {
            // true is stored as 1 and false as 0; the reader treats any non-zero value as true.
            stmt.bindLong(10, presented ? 1L : 0L);
        }
    }

    @Override
    public Long b(Cursor cursor, int offset) {
        // Reads only the key column at the start of the row, giving null when it holds SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Reminder a(Cursor cursor, int offset) {
        // Cursor column offset+n pairs with statement slot n+1 above; with offset 3, for example,
        // id comes from column 3 and presented from column 12.
        Reminder entity = new Reminder(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // email
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cmsInternalId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // reminderId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // reminderType
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // reminderDate
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productTitle
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sectionHeader
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // presented
        );
        return entity;
    }

    @Override
    public Long d(Reminder entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected Long a(Reminder entity, long rowId) {
        // Writes the row id back so the entity carries its key after insert; rowId 42 sets id 42
        // and returns 42.
        entity.setId(rowId);
        return rowId;
    }

    public static class Properties {
        /**
         * Indexes 0 to 9 match the cursor offsets, and only id has the true flag and the column
         * name _id.
         */
        public final static g_2
                id = new g_2(0, Long.class, "id", true, "_id"),
                email = new g_2(1, String.class, "email", false, "EMAIL"),
                cmsInternalId = new g_2(2, String.class, "cmsInternalId", false, "CMS_INTERNAL_ID"),
                reminderId = new g_2(3, Integer.class, "reminderId", false, "REMINDER_ID"),
                reminderType = new g_2(4, Integer.class, "reminderType", false, "REMINDER_TYPE"),
                reminderDate = new g_2(5, Long.class, "reminderDate", false, "REMINDER_DATE"),
                productId = new g_2(6, String.class, "productId", false, "PRODUCT_ID"),
                productTitle = new g_2(7, String.class, "productTitle", false, "PRODUCT_TITLE"),
                sectionHeader = new g_2(8, String.class, "sectionHeader", false, "SECTION_HEADER"),
                presented = new g_2(9, Boolean.class, "presented", false, "PRESENTED");
    }


}

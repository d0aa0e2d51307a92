/*
 * Converts Reminder objects to and from rows of the REMINDER table, using one column order shared
 * by the Properties indices 0–9, bind positions 1–10 and cursor offsets +0 to +9. Every field is a
 * wrapper type bound only when non-null and read back through an isNull check, so any column, id
 * included, may be NULL without failing. Integer fields are widened to long when bound, and the
 * presented flag is stored as 0 or 1.
 */
package com.melretro.app.persistence.v9;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import e.a.a.a_2;
import e.a.a.g_2;

/**
 * DAO for table "REMINDER".
 */
public class ReminderDao extends a_2<Reminder, Long> {

    public static final String TABLENAME = "REMINDER";

    /**
     * Properties of entity Reminder.
     */
    public static class Properties {
        public final static g_2 id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 email = new g_2(1, String.class, "email", false, "EMAIL");
        public final static g_2 cmsInternalId = new g_2(2, String.class, "cmsInternalId", false, "CMS_INTERNAL_ID");
        public final static g_2 reminderId = new g_2(3, Integer.class, "reminderId", false, "REMINDER_ID");
        public final static g_2 reminderType = new g_2(4, Integer.class, "reminderType", false, "REMINDER_TYPE");
        /**
         * reminderDate stays a plain Long; unlike the Date fields in ProductDBDao, no conversion
         * happens on write or read.
         */
        public final static g_2 reminderDate = new g_2(5, Long.class, "reminderDate", false, "REMINDER_DATE");
        public final static g_2 productId = new g_2(6, String.class, "productId", false, "PRODUCT_ID");
        public final static g_2 productTitle = new g_2(7, String.class, "productTitle", false, "PRODUCT_TITLE");
        public final static g_2 sectionHeader = new g_2(8, String.class, "sectionHeader", false, "SECTION_HEADER");
        public final static g_2 presented = new g_2(9, Boolean.class, "presented", false, "PRESENTED");
    }


    public ReminderDao(e.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void a(SQLiteStatement stmt, Reminder entity) {
        // Clearing resets every parameter to NULL, so each skipped null field really ends up NULL
        // in the row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL so SQLite assigns the key.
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
            // The Integer is widened to long because SQLiteStatement has no int binder; the reader
            // narrows it again with getInt.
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
            // true becomes 1 and false 0; null leaves PRESENTED NULL.
            stmt.bindLong(10, presented ? 1L: 0L);
        }
    }

    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Reminder a(Cursor cursor, int offset) {
        // All ten columns pass an isNull check, so a row with NULL in every column still yields a
        // Reminder whose fields are all null. Columns are relative to offset, e.g. offset 4 reads
        // reminderDate from column 9.
        Reminder entity = new Reminder( //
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
    
    /** @inheritdoc */
    @Override
    protected Long a(Reminder entity, long rowId) {
        // Stores the row id on the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long d(Reminder entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean h() {
        return true;
    }
    
}

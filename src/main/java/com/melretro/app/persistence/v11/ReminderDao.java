package com.melretro.app.persistence.v11;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import e.a.a.a_2;
import e.a.a.g_2;

/**
 * DAO for table "REMINDER".
*/
public class ReminderDao extends a_2<Reminder, Long> {

    public static final String TABLENAME = "REMINDER";

    /**
     * Properties of entity Reminder.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static g_2 id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 email = new g_2(1, String.class, "email", false, "EMAIL");
        /**
         * Integer fields are bound with bindLong and read back with getInt; a stored value outside
         * int range would not survive the read.
         */
        public final static g_2 webReminderId = new g_2(2, Integer.class, "webReminderId", false, "WEB_REMINDER_ID");
        public final static g_2 reminderType = new g_2(3, Integer.class, "reminderType", false, "REMINDER_TYPE");
        /**
         * reminderDate is a raw Long, not a Date, so no conversion is done; its unit is set by
         * callers.
         */
        public final static g_2 reminderDate = new g_2(4, Long.class, "reminderDate", false, "REMINDER_DATE");
        public final static g_2 presented = new g_2(5, Boolean.class, "presented", false, "PRESENTED");
    }

    public ReminderDao(e.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'REMINDER' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'EMAIL' TEXT," + // 1: email
                "'WEB_REMINDER_ID' INTEGER," + // 2: webReminderId
                "'REMINDER_TYPE' INTEGER," + // 3: reminderType
                "'REMINDER_DATE' INTEGER," + // 4: reminderDate
                "'PRESENTED' INTEGER);"); // 5: presented
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'REMINDER'";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement's columns. */
    @Override
    protected void a(SQLiteStatement stmt, Reminder entity) {
        // Needed because a null field skips its bind; without clearing, a reused statement would
        // keep the last value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Left unbound when null so AUTOINCREMENT supplies the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(2, email);
        }
 
        Integer webReminderId = entity.getWebReminderId();
        if (webReminderId != null) {
            stmt.bindLong(3, webReminderId);
        }
 
        Integer reminderType = entity.getReminderType();
        if (reminderType != null) {
            stmt.bindLong(4, reminderType);
        }
 
        Long reminderDate = entity.getReminderDate();
        if (reminderDate != null) {
            stmt.bindLong(5, reminderDate);
        }
 
        Boolean presented = entity.getPresented();
        if (presented != null) {
            // true becomes 1 and false 0; a null presented stays NULL.
            stmt.bindLong(6, presented ? 1L: 0L);
        }
    }

    /** Reads the key column of the current row. */
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads an entity from the current row. */
    @Override
    public Reminder a(Cursor cursor, int offset) {
        Reminder entity = new Reminder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // email
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // webReminderId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // reminderType
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // reminderDate
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // presented
        );
        return entity;
    }
    
    /** Stores the inserted row id as the entity's key. */
    @Override
    protected Long a(Reminder entity, long rowId) {
        // Gives the new row id to the entity so it is keyed from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for no entity. */
    @Override
    public Long d(Reminder entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Entities of this table can be updated. */
    @Override    
    protected boolean h() {
        // Updates by key are allowed for this table.
        return true;
    }
    
}

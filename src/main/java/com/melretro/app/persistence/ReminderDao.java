/*
 * Maps Reminder entities to the REMINDER table for greenDAO: an id key plus email, webReminderId,
 * reminderType, reminderDate and a presented flag. The base class calls a bindValues overload to
 * fill insert or update parameters, and readKey or readEntity to rebuild objects from a cursor.
 * Property ordinal i sits at statement parameter i + 1 and at cursor column offset + i. Every
 * column is a nullable wrapper type, so each field is bound only when set and read back as null
 * when the column is NULL.
 */
package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.app.data.db.DaoSession;
import core.app.data.db.Reminder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ReminderDao extends AbstractDao<Reminder, Long> {

    public static final String TABLENAME = "REMINDER";

    /**
     * Properties of entity Reminder.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Email = new Property(1, String.class, "email", false, "EMAIL");
        public final static Property WebReminderId = new Property(2, Integer.class, "webReminderId", false, "WEB_REMINDER_ID");
        /**
         * webReminderId and reminderType are Integers, bound as longs and read back with getInt.
         */
        public final static Property ReminderType = new Property(3, Integer.class, "reminderType", false, "REMINDER_TYPE");
        /**
         * reminderDate is a plain Long with no date conversion in this class.
         */
        public final static Property ReminderDate = new Property(4, Long.class, "reminderDate", false, "REMINDER_DATE");
        public final static Property Presented = new Property(5, Boolean.class, "presented", false, "PRESENTED");
    }


    public ReminderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Reminder o) {
        Reminder entity = (Reminder) o;
        // Any null field below is skipped, not bound. Clearing first keeps a reused statement from
        // writing the previous reminder's value into that parameter.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String email = entity.email;
        if (email != null) {
            stmt.bindString(2, email);
        }
 
        Integer webReminderId = entity.webReminderId;
        if (webReminderId != null) {
            stmt.bindLong(3, webReminderId);
        }
 
        Integer reminderType = entity.reminderType;
        if (reminderType != null) {
            stmt.bindLong(4, reminderType);
        }
 
        Long reminderDate = entity.reminderDate;
        if (reminderDate != null) {
            stmt.bindLong(5, reminderDate);
        }
 
        Boolean presented = entity.presented;
        if (presented != null) {
            // presented is written as 1 or 0 and decoded with getShort(...) != 0. For example,
            // true binds 1 and reads back as true, while a NULL column stays null rather than
            // becoming false.
            stmt.bindLong(6, presented ? 1L: 0L);
        }
    }
    
    // Stores the row id assigned on insert as the entity's id.
    @Override
    public Long updateKeyAfterInsert(Reminder o, long rowId) {
        Reminder entity = (Reminder) o;
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(Reminder o) {
        Reminder entity = (Reminder) o;
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset + 0 and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Reminder readEntity(Cursor cursor, int offset) {
        // With offset 0, email comes from column 1 and presented from column 5. A larger offset
        // shifts all six reads together.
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
     

    @Override
    public void bindValues(DatabaseStatement stmt, Reminder o) {
        Reminder entity = (Reminder) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String email = entity.email;
        if (email != null) {
            stmt.bindString(2, email);
        }
 
        Integer webReminderId = entity.webReminderId;
        if (webReminderId != null) {
            stmt.bindLong(3, webReminderId);
        }
 
        Integer reminderType = entity.reminderType;
        if (reminderType != null) {
            stmt.bindLong(4, reminderType);
        }
 
        Long reminderDate = entity.reminderDate;
        if (reminderDate != null) {
            stmt.bindLong(5, reminderDate);
        }
 
        Boolean presented = entity.presented;
        if (presented != null) {
            stmt.bindLong(6, presented ? 1L: 0L);
        }
    }

    @Override
    public void readEntity(Cursor cursor, Reminder entity, int offset) {
        // Refills the given instance by setting every field, id included, so none keeps a value
        // from its previous row.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.email = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.webReminderId = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        entity.reminderType = cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3);
        entity.reminderDate = cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4);
        entity.presented = cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0;
    }

    @Override
    public boolean hasKey(Reminder entity) {
        // Returns false until updateKeyAfterInsert or a read has set id.
        return entity.id != null;
    }

}

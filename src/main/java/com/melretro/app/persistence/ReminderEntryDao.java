/*
 * Maps ReminderEntry entities, each pairing a numeric reminderId with a productId string, to the
 * REMINDER_ENTRY table for greenDAO. The base class calls bindValues before writes and readKey or
 * readEntity after queries. Property ordinal i sits at parameter i + 1 and at cursor column offset
 * + i. Apart from the id key, neither column is null-checked on write or on read.
 */
package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.app.data.db.DaoSession;
import core.app.data.db.ReminderEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ReminderEntryDao extends AbstractDao<ReminderEntry, Long> {

    public static final String TABLENAME = "REMINDER_ENTRY";

    /**
     * Properties of entity ReminderEntry.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * reminderId is a primitive long, and nothing in this class checks it against any other
         * table.
         */
        public final static Property ReminderId = new Property(1, long.class, "reminderId", false, "REMINDER_ID");
        public final static Property ProductId = new Property(2, String.class, "productId", false, "PRODUCT_ID");
    }


    public ReminderEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, ReminderEntry o) {
        ReminderEntry entity = (ReminderEntry) o;
        // Only id can be skipped below; clearing first makes sure a null id leaves that parameter
        // NULL rather than the previous value.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.reminderId);
        // productId is bound with no null check, so it must be set before saving. reminderId,
        // being primitive, always has a value and is 0 if never assigned.
        stmt.bindString(3, entity.productId);
    }
    
    // Stores the row id assigned on insert as the entity's id.
    @Override
    public Long updateKeyAfterInsert(ReminderEntry o, long rowId) {
        ReminderEntry entity = (ReminderEntry) o;
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(ReminderEntry o) {
        ReminderEntry entity = (ReminderEntry) o;
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReminderEntry readEntity(Cursor cursor, int offset) {
        // Only id is checked for NULL; reminderId and productId come straight from getLong and
        // getString.
        ReminderEntry entity = new ReminderEntry( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // reminderId
            cursor.getString(offset + 2) // productId
        );
        return entity;
    }
     

    @Override
    public void bindValues(DatabaseStatement stmt, ReminderEntry o) {
        ReminderEntry entity = (ReminderEntry) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.reminderId);
        stmt.bindString(3, entity.productId);
    }

    @Override
    public void readEntity(Cursor cursor, ReminderEntry entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.reminderId = cursor.getLong(offset + 1);
        entity.productId = cursor.getString(offset + 2);
    }

    @Override
    public boolean hasKey(ReminderEntry entity) {
        // Returns false until id has been set by an insert or a read.
        return entity.id != null;
    }

}

package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.app.data.db.DaoSession;
import core.app.data.db.ReminderEntry;

import h.a.a.a;
import h.a.a.e_2;

/**
 * DAO for ReminderEntry rows linking a reminder id to a product id string.
 */
public class ReminderEntryDao extends a {

    public static final String TABLENAME = "REMINDER_ENTRY";

    /**
     * Properties of entity ReminderEntry.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static e_2 Id = new e_2(0, Long.class, "id", true, "_id");
        public final static e_2 ReminderId = new e_2(1, long.class, "reminderId", false, "REMINDER_ID");
        public final static e_2 ProductId = new e_2(2, String.class, "productId", false, "PRODUCT_ID");
    }


    public ReminderEntryDao(h.a.a.g.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void d(SQLiteStatement stmt, Object o) {
        ReminderEntry entity = (ReminderEntry) o;
        // The id bind may be skipped, so clearing ensures a NULL id is sent rather than a previous
        // entity's id.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // reminderId is a primitive long and productId is bound without a null check, so productId
        // must be non-null before writing.
        stmt.bindLong(2, entity.reminderId);
        stmt.bindString(3, entity.productId);
    }
    
    // Stores the row id assigned on insert as the entity's id.
    @Override
    public Object v(Object o, long rowId) {
        ReminderEntry entity = (ReminderEntry) o;
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Object h(Object o) {
        ReminderEntry entity = (ReminderEntry) o;
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean k() {
        return true;
    }
    
    @Override
    public Object r(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Object q(Cursor cursor, int offset) {
        ReminderEntry entity = new ReminderEntry( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // reminderId
            cursor.getString(offset + 2) // productId
        );
        return entity;
    }
     

}

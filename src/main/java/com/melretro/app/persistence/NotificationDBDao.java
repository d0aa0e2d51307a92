package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.app.data.db.DaoSession;
import core.app.data.db.NotificationDB;

import h.a.a.a;
import h.a.a.e_2;

/**
 * DAO for NotificationDB rows; every column but the key is nullable and is left unbound when null.
 */
public class NotificationDBDao extends a {

    public static final String TABLENAME = "NOTIFICATION_DB";

    /**
     * Properties of entity NotificationDB.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static e_2 Id = new e_2(0, Long.class, "id", true, "_id");
        public final static e_2 NotificationId = new e_2(1, Integer.class, "notificationId", false, "NOTIFICATION_ID");
        public final static e_2 NotificationSeenDate = new e_2(2, Long.class, "notificationSeenDate", false, "NOTIFICATION_SEEN_DATE");
    }


    public NotificationDBDao(h.a.a.g.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void d(SQLiteStatement stmt, Object o) {
        NotificationDB entity = (NotificationDB) o;
        // Needed because null fields skip their bind; without clearing, a reused statement would
        // keep the prior entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer notificationId = entity.notificationId;
        if (notificationId != null) {
            // The Integer widens to long for binding; reading uses getInt, so stored values
            // outside int range would be truncated on load.
            stmt.bindLong(2, notificationId);
        }
 
        Long notificationSeenDate = entity.notificationSeenDate;
        if (notificationSeenDate != null) {
            stmt.bindLong(3, notificationSeenDate);
        }
    }
    
    // Stores the row id assigned on insert as the entity's id.
    @Override
    public Object v(Object o, long rowId) {
        NotificationDB entity = (NotificationDB) o;
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Object h(Object o) {
        NotificationDB entity = (NotificationDB) o;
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
        NotificationDB entity = new NotificationDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // notificationId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // notificationSeenDate
        );
        return entity;
    }
     

}

/*
 * Maps NotificationDB entities to the NOTIFICATION_DB table for greenDAO: an id key, an Integer
 * notificationId and a Long notificationSeenDate. The base class calls bindValues to fill insert
 * or update parameters, and readKey or readEntity to rebuild objects from query cursors. All three
 * columns are nullable wrapper types. Every field therefore gets a null check on write and an
 * isNull check on read, so a stored NULL comes back as null rather than zero.
 */
package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import core.app.data.db.DaoSession;
import core.app.data.db.NotificationDB;

public class NotificationDBDao extends AbstractDao<NotificationDB, Long> {

    public static final String TABLENAME = "NOTIFICATION_DB";

    /**
     * Properties of entity NotificationDB.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NotificationId = new Property(1, Integer.class, "notificationId", false, "NOTIFICATION_ID");
        public final static Property NotificationSeenDate = new Property(2, Long.class, "notificationSeenDate", false, "NOTIFICATION_SEEN_DATE");
    }


    public NotificationDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, NotificationDB o) {
        NotificationDB entity = (NotificationDB) o;
        // Each null field below is skipped, not bound. Clearing first means a reused statement
        // cannot carry the last entity's value into those parameters.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer notificationId = entity.notificationId;
        if (notificationId != null) {
            stmt.bindLong(2, notificationId);
        }
 
        Long notificationSeenDate = entity.notificationSeenDate;
        if (notificationSeenDate != null) {
            // notificationSeenDate is stored as the raw long held by the entity, with no
            // conversion to or from a date type in this class.
            stmt.bindLong(3, notificationSeenDate);
        }
    }
    
    // Stores the row id assigned on insert as the entity's id.
    @Override
    public Long updateKeyAfterInsert(NotificationDB o, long rowId) {
        NotificationDB entity = (NotificationDB) o;
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(NotificationDB o) {
        NotificationDB entity = (NotificationDB) o;
        // Returns null both for a null entity and for one whose id was never set, so the result
        // alone cannot tell the two apart.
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
    public NotificationDB readEntity(Cursor cursor, int offset) {
        // Column offsets follow the Property ordinals, so offset + 1 is notificationId and offset
        // + 2 is notificationSeenDate. A caller whose cursor holds other columns first passes the
        // index of this entity's first column as offset.
        NotificationDB entity = new NotificationDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // notificationId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // notificationSeenDate
        );
        return entity;
    }

    @Override
    public void bindValues(DatabaseStatement stmt, NotificationDB o) {
        NotificationDB entity = (NotificationDB) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer notificationId = entity.notificationId;
        if (notificationId != null) {
            stmt.bindLong(2, notificationId);
        }
 
        Long notificationSeenDate = entity.notificationSeenDate;
        if (notificationSeenDate != null) {
            stmt.bindLong(3, notificationSeenDate);
        }
    }

    @Override
    public void readEntity(Cursor cursor, NotificationDB entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.notificationId = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
        entity.notificationSeenDate = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }

    @Override
    public boolean hasKey(NotificationDB entity) {
        // id is set by updateKeyAfterInsert after an insert or by readEntity on load. Until then,
        // a newly constructed entity returns false here.
        return entity.id != null;
    }

}

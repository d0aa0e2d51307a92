package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.app.data.db.RegionalAvailabilityDB;

import h.a.a.a;
import h.a.a.e_2;
import h.a.a.h.d_2;

/**
 * DAO for RegionalAvailabilityDB rows: key, product id and an availability string.
 */
public class RegionalAvailabilityDBDao extends a {

    public static final String TABLENAME = "REGIONAL_AVAILABILITY_DB";

    /**
     * Properties of entity RegionalAvailabilityDB.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static e_2 Id = new e_2(0, Long.class, "id", true, "_id");
        public final static e_2 ProductId = new e_2(1, long.class, "productId", false, "PRODUCT_ID");
        public final static e_2 Availability = new e_2(2, String.class, "availability", false, "AVAILABILITY");
    }

    public d_2<RegionalAvailabilityDB> identityScope;


    public RegionalAvailabilityDBDao(h.a.a.g.a config, core.app.data.db.DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void d(SQLiteStatement stmt, Object o) {
        RegionalAvailabilityDB entity = (RegionalAvailabilityDB) o;
        // availability skips its bind when null; clearing keeps a previous entity's text from
        // being written in its place.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // productId is a primitive long and always bound; a NULL stored value would load as 0
        // through getLong.
        stmt.bindLong(2, entity.productId);
 
        String availability = entity.availability;
        if (availability != null) {
            stmt.bindString(3, availability);
        }
    }
    
    // Stores the row id assigned on insert as the entity's id.
    @Override
    public Object v(Object o, long rowId) {
        RegionalAvailabilityDB entity = (RegionalAvailabilityDB) o;
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Object h(Object o) {
        RegionalAvailabilityDB entity = (RegionalAvailabilityDB) o;
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean k() {
        return true;
    }
    
    @Override
    public Object r(Cursor cursor, int offset) {
        // Only the key column is read here; a NULL key gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Object q(Cursor cursor, int offset) {
        RegionalAvailabilityDB entity = new RegionalAvailabilityDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // availability
        );
        return entity;
    }
     

}

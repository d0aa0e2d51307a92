/*
 * Maps RegionalAvailabilityDB entities, made up of an id, a numeric productId and an availability
 * string, to the REGIONAL_AVAILABILITY_DB table for greenDAO. The base class calls bindValues to
 * fill write parameters, and readKey or readEntity to rebuild objects from cursors. Property
 * ordinal i sits at parameter i + 1 and at cursor column offset + i. productId is a primitive long
 * that is always written and never checked for NULL on read, while id and availability round-trip
 * NULL as null.
 */
package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.app.data.db.RegionalAvailabilityDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

public class RegionalAvailabilityDBDao extends AbstractDao<RegionalAvailabilityDB, Long> {

    public static final String TABLENAME = "REGIONAL_AVAILABILITY_DB";

    /**
     * Properties of entity RegionalAvailabilityDB.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * In PRICE_DB and PRODUCT_DB productId is text, but here it is a primitive long.
         */
        public final static Property ProductId = new Property(1, long.class, "productId", false, "PRODUCT_ID");
        public final static Property Availability = new Property(2, String.class, "availability", false, "AVAILABILITY");
    }

    public Query<RegionalAvailabilityDB> identityScope;


    public RegionalAvailabilityDBDao(DaoConfig config, core.app.data.db.DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, RegionalAvailabilityDB o) {
        RegionalAvailabilityDB entity = (RegionalAvailabilityDB) o;
        // A null id or availability is skipped rather than bound, so clearing first stops a reused
        // statement from keeping the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // A primitive has no null state, so a productId that was never assigned is written as 0.
        stmt.bindLong(2, entity.productId);
 
        String availability = entity.availability;
        if (availability != null) {
            stmt.bindString(3, availability);
        }
    }
    
    // Stores the row id assigned on insert as the entity's id.
    @Override
    public Long updateKeyAfterInsert(RegionalAvailabilityDB o, long rowId) {
        RegionalAvailabilityDB entity = (RegionalAvailabilityDB) o;
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(RegionalAvailabilityDB o) {
        RegionalAvailabilityDB entity = (RegionalAvailabilityDB) o;
        // Returns null both for a null entity and for one whose id is still unset.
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
    public RegionalAvailabilityDB readEntity(Cursor cursor, int offset) {
        // offset marks this entity's first column; with offset 0, availability is read from column
        // 2.
        RegionalAvailabilityDB entity = new RegionalAvailabilityDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // availability
        );
        return entity;
    }
     

    @Override
    public void bindValues(DatabaseStatement stmt, RegionalAvailabilityDB o) {
        RegionalAvailabilityDB entity = (RegionalAvailabilityDB) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.productId);
 
        String availability = entity.availability;
        if (availability != null) {
            stmt.bindString(3, availability);
        }
    }

    @Override
    public void readEntity(Cursor cursor, RegionalAvailabilityDB entity, int offset) {
        // Overwrites every field of the given instance, id included, from the same columns the
        // constructor path reads.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.productId = cursor.getLong(offset + 1);
        entity.availability = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    public boolean hasKey(RegionalAvailabilityDB entity) {
        return entity.id != null;
    }

}

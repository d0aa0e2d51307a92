/*
 * Maps ImageUrlDB entities to and from rows of the IMAGE_URL_DB table for greenDAO, keyed by a
 * nullable Long id. The AbstractDao base class drives it: before a write it calls a bindValues
 * overload to fill the statement's parameters, and after a query it calls readKey or readEntity to
 * turn cursor columns back into objects. Property ordinal i lines up with statement parameter i +
 * 1 and with cursor column offset + i. Properties, both bindValues overloads and both readEntity
 * methods therefore have to change together.
 */
package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.app.data.db.ImageUrlDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;

public class ImageUrlDBDao extends AbstractDao<ImageUrlDB, Long> {

    public static final String TABLENAME = "IMAGE_URL_DB";

    /**
     * Properties of entity ImageUrlDB.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Column order is fixed here as id, productId, url. productId is a primitive long, so it
         * is bound without a null check and read without an isNull check.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, long.class, "productId", false, "PRODUCT_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
    }

    public Query<ImageUrlDB> identityScope;


    public ImageUrlDBDao(DaoConfig config, core.app.data.db.DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, ImageUrlDB o) {
        ImageUrlDB entity = (ImageUrlDB) o;
        // Clearing comes first because a null id or url is skipped rather than bound, and a reused
        // statement would otherwise keep the previous entity's value in that parameter.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.productId);
 
        String url = entity.url;
        if (url != null) {
            stmt.bindString(3, url);
        }
    }
    
    // Stores the row id assigned on insert as the entity's id.
    @Override
    public Long updateKeyAfterInsert(ImageUrlDB o, long rowId) {
        ImageUrlDB entity = (ImageUrlDB) o;
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(ImageUrlDB o) {
        ImageUrlDB entity = (ImageUrlDB) o;
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column. offset is where this entity's columns start in the cursor, so
        // offset 3 reads column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ImageUrlDB readEntity(Cursor cursor, int offset) {
        ImageUrlDB entity = new ImageUrlDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // url
        );
        return entity;
    }
     

    @Override
    public void bindValues(DatabaseStatement stmt, ImageUrlDB o) {
        ImageUrlDB entity = (ImageUrlDB) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.productId);
 
        String url = entity.url;
        if (url != null) {
            stmt.bindString(3, url);
        }
    }

    @Override
    public void readEntity(Cursor cursor, ImageUrlDB entity, int offset) {
        // Fills an existing instance in place instead of allocating a new one, using the same
        // column mapping as the constructor path above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.productId = cursor.getLong(offset + 1);
        entity.url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    public boolean hasKey(ImageUrlDB entity) {
        return entity.id != null;
    }

}

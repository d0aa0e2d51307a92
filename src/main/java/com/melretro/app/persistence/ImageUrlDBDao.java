package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.app.data.db.ImageUrlDB;

import h.a.a.a;
import h.a.a.e_2;
import h.a.a.h.d_2;

/**
 * DAO for ImageUrlDB rows; the column index in each Properties entry is the 0-based cursor
 * position and one less than the 1-based statement bind index.
 */
public class ImageUrlDBDao extends a {

    public static final String TABLENAME = "IMAGE_URL_DB";

    /**
     * Properties of entity ImageUrlDB.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static e_2 Id = new e_2(0, Long.class, "id", true, "_id");
        public final static e_2 ProductId = new e_2(1, long.class, "productId", false, "PRODUCT_ID");
        public final static e_2 Url = new e_2(2, String.class, "url", false, "URL");
    }

    public d_2<ImageUrlDB> identityScope;


    public ImageUrlDBDao(h.a.a.g.a config, core.app.data.db.DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void d(SQLiteStatement stmt, Object o) {
        ImageUrlDB entity = (ImageUrlDB) o;
        // Clearing first makes a reused statement write NULL for any null field instead of a value
        // left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // productId is a primitive long, so it is always bound; an entity never writes NULL here.
        stmt.bindLong(2, entity.productId);
 
        String url = entity.url;
        if (url != null) {
            stmt.bindString(3, url);
        }
    }
    
    // Stores the row id assigned on insert as the entity's id.
    @Override
    public Object v(Object o, long rowId) {
        ImageUrlDB entity = (ImageUrlDB) o;
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Object h(Object o) {
        ImageUrlDB entity = (ImageUrlDB) o;
        // A null entity yields a null key rather than throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean k() {
        return true;
    }
    
    @Override
    public Object r(Cursor cursor, int offset) {
        // Reads only the key column; a NULL _id comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Object q(Cursor cursor, int offset) {
        ImageUrlDB entity = new ImageUrlDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // url
        );
        return entity;
    }
     

}

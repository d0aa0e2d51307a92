package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.app.data.db.DaoSession;
import core.app.data.db.PriceDB;

import h.a.a.a;
import h.a.a.e_2;

/**
 * DAO for PriceDB rows; eleven columns, with binds 1 to 11 mapping to cursor offsets 0 to 10.
 */
public class PriceDBDao extends a {

    public static final String TABLENAME = "PRICE_DB";

    /**
     * Properties of entity PriceDB.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static e_2 Id = new e_2(0, Long.class, "id", true, "_id");
        public final static e_2 ProductId = new e_2(1, String.class, "productId", false, "PRODUCT_ID");
        public final static e_2 RegionIdentifier = new e_2(2, String.class, "regionIdentifier", false, "REGION_IDENTIFIER");
        public final static e_2 Amount = new e_2(3, String.class, "amount", false, "AMOUNT");
        public final static e_2 PriceText = new e_2(4, String.class, "priceText", false, "PRICE_TEXT");
        public final static e_2 BasePrice = new e_2(5, String.class, "basePrice", false, "BASE_PRICE");
        public final static e_2 Price = new e_2(6, double.class, "price", false, "PRICE");
        public final static e_2 FormattedPrice = new e_2(7, String.class, "formattedPrice", false, "FORMATTED_PRICE");
        public final static e_2 FormerPrice = new e_2(8, Double.class, "formerPrice", false, "FORMER_PRICE");
        public final static e_2 FormattedFormerPrice = new e_2(9, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE");
        public final static e_2 DisplayAsterisk = new e_2(10, Boolean.class, "displayAsterisk", false, "DISPLAY_ASTERISK");
    }


    public PriceDBDao(h.a.a.g.a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void d(SQLiteStatement stmt, Object o) {
        PriceDB entity = (PriceDB) o;
        // Nullable fields skip their bind, so clearing keeps values from a previous entity out of
        // those slots.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // productId, regionIdentifier and formattedPrice are bound without a null check, so they
        // must be non-null before insert or update.
        stmt.bindString(2, entity.productId);
        stmt.bindString(3, entity.regionIdentifier);
 
        String amount = entity.amount;
        if (amount != null) {
            stmt.bindString(4, amount);
        }
 
        String priceText = entity.priceText;
        if (priceText != null) {
            stmt.bindString(5, priceText);
        }
 
        String basePrice = entity.basePrice;
        if (basePrice != null) {
            stmt.bindString(6, basePrice);
        }
        // price is a primitive double and is always written; formerPrice below is the nullable
        // counterpart.
        stmt.bindDouble(7, entity.price);
        stmt.bindString(8, entity.formattedPrice);
 
        Double formerPrice = entity.formerPrice;
        if (formerPrice != null) {
            stmt.bindDouble(9, formerPrice);
        }
 
        String formattedFormerPrice = entity.formattedFormerPrice;
        if (formattedFormerPrice != null) {
            stmt.bindString(10, formattedFormerPrice);
        }
 
        Boolean displayAsterisk = entity.displayAsterisk;
        if (displayAsterisk != null) {
            // Booleans are stored as 1 or 0; a null Boolean leaves the column NULL, giving three
            // states.
            stmt.bindLong(11, displayAsterisk ? 1L: 0L);
        }
    }
    
    // Stores the row id assigned on insert as the entity's id.
    @Override
    public Object v(Object o, long rowId) {
        PriceDB entity = (PriceDB) o;
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Object h(Object o) {
        PriceDB entity = (PriceDB) o;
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
        // Argument order must match the PriceDB constructor and the Properties indices; a swap of
        // same-typed String columns would compile and silently misplace data.
        PriceDB entity = new PriceDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // productId
            cursor.getString(offset + 2), // regionIdentifier
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // priceText
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // basePrice
            cursor.getDouble(offset + 6), // price
            cursor.getString(offset + 7), // formattedPrice
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // formerPrice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // formattedFormerPrice
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // displayAsterisk
        );
        return entity;
    }
     

}

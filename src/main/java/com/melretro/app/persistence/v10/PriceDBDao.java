/*
 * Maps PriceDB entities to and from rows of the PRICE_DB table. Properties gives each of the ten
 * columns its ordinal, Java type, property name, key flag and column name. The statement binder
 * writes fields in that order, and the cursor reader rebuilds an entity from the same order. The
 * key methods read the _id, or store the row id after an insert.
 */
package com.melretro.app.persistence.v10;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import e.a.a.a_2;

/**
 * DAO for table "PRICE_DB".
*/
public class PriceDBDao extends a_2<PriceDB, Long> {

    public static final String TABLENAME = "PRICE_DB";

    /**
     * Properties of entity PriceDB with their column names.
    */
    public static class Properties {
        /**
         * Ordinals are 0-based while SQLite statement parameters are 1-based, so property n binds
         * to parameter n + 1: price, ordinal 5, binds at 6.
         */
        public final static e.a.a.g_2 a = new e.a.a.g_2(0, Long.class, "id", true, "_id");
        public final static e.a.a.g_2 b = new e.a.a.g_2(1, String.class, "productId", false, "PRODUCT_ID");
        public final static e.a.a.g_2 c = new e.a.a.g_2(2, String.class, "regionIdentifier", false, "REGION_IDENTIFIER");
        public final static e.a.a.g_2 d = new e.a.a.g_2(3, String.class, "amount", false, "AMOUNT");
        public final static e.a.a.g_2 e = new e.a.a.g_2(4, String.class, "basePrice", false, "BASE_PRICE");
        public final static e.a.a.g_2 f = new e.a.a.g_2(5, double.class, "price", false, "PRICE");
        public final static e.a.a.g_2 g = new e.a.a.g_2(6, String.class, "formattedPrice", false, "FORMATTED_PRICE");
        public final static e.a.a.g_2 h = new e.a.a.g_2(7, Double.class, "formerPrice", false, "FORMER_PRICE");
        public final static e.a.a.g_2 i = new e.a.a.g_2(8, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE");
        public final static e.a.a.g_2 j = new e.a.a.g_2(9, Boolean.class, "displayAsterisk", false, "DISPLAY_ASTERISK");
    }


    public PriceDBDao(e.a.a.b.a_2 config, com.melretro.app.persistence.v10.DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void a(SQLiteStatement stmt, PriceDB entity) {
        // Clearing first makes every optional field skipped below bind as NULL rather than keep a
        // value from an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // productId, regionIdentifier and formattedPrice are bound without null checks, so they
        // must be non-null.
        stmt.bindString(2, entity.getProductId());
        stmt.bindString(3, entity.getRegionIdentifier());
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(4, amount);
        }
 
        String basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindString(5, basePrice);
        }
        stmt.bindDouble(6, entity.getPrice());
        stmt.bindString(7, entity.getFormattedPrice());
 
        Double formerPrice = entity.getFormerPrice();
        if (formerPrice != null) {
            stmt.bindDouble(8, formerPrice);
        }
 
        String formattedFormerPrice = entity.getFormattedFormerPrice();
        if (formattedFormerPrice != null) {
            stmt.bindString(9, formattedFormerPrice);
        }
 
        Boolean displayAsterisk = entity.getDisplayAsterisk();
        if (displayAsterisk != null) {
            // Booleans are stored as 1 or 0 and read back as getShort != 0; null stays NULL in
            // both directions.
            stmt.bindLong(10, displayAsterisk ? 1L: 0L);
        }
    }

    @Override
    public Long d(PriceDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean h() {
        return true;
    }
    
    @Override
    protected Long a(PriceDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public PriceDB a(Cursor cursor, int offset) {
        PriceDB entity = new PriceDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // productId
            cursor.getString(offset + 2), // regionIdentifier
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // basePrice
            cursor.getDouble(offset + 5), // price
            cursor.getString(offset + 6), // formattedPrice
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // formerPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // formattedFormerPrice
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // displayAsterisk
        );
        return entity;
    }
    
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
}

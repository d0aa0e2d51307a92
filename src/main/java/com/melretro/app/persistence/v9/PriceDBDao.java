/*
 * Converts Price objects to and from rows of the PRICE_DB table, whose ten columns are declared by
 * createTable. The column order appears four times: the Properties indices 0–9, the CREATE TABLE
 * text, the bind positions 1–10 and the cursor offsets +0 to +9, so a new or moved column must
 * change in all four or values land in the wrong place. Nullable wrapper fields are bound only
 * when non-null, and Boolean fields are stored as 0 or 1 integers. The id column serves as the
 * key, read from cursors and entities and written back onto entities.
 */
package com.melretro.app.persistence.v9;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import e.a.a.a_2;

/**
 * DAO for table "PRICE_DB".
 */
public class PriceDBDao extends a_2<Price, Long> {

    public static final String TABLENAME = "PRICE_DB";

    /**
     * Properties of entity Price.
     */
    public static class Properties {
        /**
         * Only this property has true as its fourth argument, and only its column name (_id) is
         * not the upper-case form of the field name.
         */
        public final static e.a.a.g_2 id = new e.a.a.g_2(0, Long.class, "id", true, "_id");
        public final static e.a.a.g_2 productId = new e.a.a.g_2(1, String.class, "productId", false, "PRODUCT_ID");
        public final static e.a.a.g_2 regionIdentifier = new e.a.a.g_2(2, String.class, "regionIdentifier", false, "REGION_IDENTIFIER");
        public final static e.a.a.g_2 amount = new e.a.a.g_2(3, String.class, "amount", false, "AMOUNT");
        public final static e.a.a.g_2 basePrice = new e.a.a.g_2(4, String.class, "basePrice", false, "BASE_PRICE");
        public final static e.a.a.g_2 price = new e.a.a.g_2(5, double.class, "price", false, "PRICE");
        public final static e.a.a.g_2 formattedPrice = new e.a.a.g_2(6, String.class, "formattedPrice", false, "FORMATTED_PRICE");
        public final static e.a.a.g_2 formerPrice = new e.a.a.g_2(7, Double.class, "formerPrice", false, "FORMER_PRICE");
        public final static e.a.a.g_2 formattedFormerPrice = new e.a.a.g_2(8, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE");
        public final static e.a.a.g_2 displayAsterisk = new e.a.a.g_2(9, Boolean.class, "displayAsterisk", false, "DISPLAY_ASTERISK");
    }


    public PriceDBDao(e.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, calling this when PRICE_DB already exists makes execSQL throw;
        // with true, SQLite skips the statement instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'PRICE_DB' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PRODUCT_ID' TEXT NOT NULL ," + // 1: productId
                "'REGION_IDENTIFIER' TEXT NOT NULL ," + // 2: regionIdentifier
                "'AMOUNT' TEXT," + // 3: amount
                "'BASE_PRICE' TEXT," + // 4: basePrice
                "'PRICE' REAL NOT NULL ," + // 5: price
                "'FORMATTED_PRICE' TEXT NOT NULL ," + // 6: formattedPrice
                "'FORMER_PRICE' REAL," + // 7: formerPrice
                "'FORMATTED_FORMER_PRICE' TEXT," + // 8: formattedFormerPrice
                "'DISPLAY_ASTERISK' INTEGER);"); // 9: displayAsterisk
    }

    @Override
    protected void a(SQLiteStatement stmt, Price entity) {
        // Clearing first resets every parameter to NULL, so a reused statement never keeps a
        // previous entity's value for a field that is null now.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check: these columns are NOT NULL and Android's bindString rejects null, so both
        // getters must return a value.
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
        // price is a primitive double and is always bound; formattedPrice, like the two ids above,
        // must not be null.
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
            // true is stored as 1 and false as 0; null leaves the column NULL, which the cursor
            // reader turns back into null.
            stmt.bindLong(10, displayAsterisk ? 1L: 0L);
        }
    }

    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Price a(Cursor cursor, int offset) {
        // offset is the cursor column holding the id, so with offset 2 the id comes from column 2
        // and price from column 7. NOT NULL columns are read without an isNull check, and any
        // nonzero DISPLAY_ASTERISK value reads as true.
        Price entity = new Price( //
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
    
    /** @inheritdoc */
    @Override
    protected Long a(Price entity, long rowId) {
        // The given row id is stored on the entity and also returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long d(Price entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean h() {
        return true;
    }
    
}

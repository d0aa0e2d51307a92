/*
 * Converts PriceDB objects to and from rows of the PRICE_DB table, and can create or drop that
 * table. The column list in createTable, the slot order in the statement writer (1 to 11), the
 * cursor offsets in the reader (0 to 10) and Properties all follow one order and must change
 * together. The four NOT NULL columns (productId, regionIdentifier, price and formattedPrice) are
 * bound and read without null checks. The other fields are left NULL when absent. The
 * autoincrement id is the key: b reads it, and a(entity, rowId) stores a newly assigned one into
 * the entity.
 */
package com.melretro.app.persistence.v11;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import e.a.a.a_2;
import e.a.a.g_2;

public class PriceDBDao
        extends a_2<PriceDB, Long> {

    public static final String TABLENAME = "PRICE_DB";

    public PriceDBDao(
            e.a.a.b.a_2 config,
            DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, running this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'PRICE_DB' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PRODUCT_ID' TEXT NOT NULL ," + // 1: productId
                "'REGION_IDENTIFIER' TEXT NOT NULL ," + // 2: regionIdentifier
                "'AMOUNT' TEXT," + // 3: amount
                "'PRICE_TEXT' TEXT," + // 4: priceText
                "'BASE_PRICE' TEXT," + // 5: basePrice
                "'PRICE' REAL NOT NULL ," + // 6: price
                "'FORMATTED_PRICE' TEXT NOT NULL ," + // 7: formattedPrice
                "'FORMER_PRICE' REAL," + // 8: formerPrice
                "'FORMATTED_FORMER_PRICE' TEXT," + // 9: formattedFormerPrice
                "'DISPLAY_ASTERISK' INTEGER);"); // 10: displayAsterisk
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists keeps a drop of a missing table from raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PRICE_DB'";
        db.execSQL(sql);
    }

    @Override
    protected boolean h() {
        return true;
    }


    @Override
    protected void a(SQLiteStatement stmt, PriceDB entity) {
        // Clearing is needed so every unbound nullable field below is NULL, not the value left
        // from the entity previously bound to this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These two required text columns are bound unconditionally; a null value here makes
        // bindString throw IllegalArgumentException before the NOT NULL constraint is reached.
        stmt.bindString(2, entity.getProductId());
        stmt.bindString(3, entity.getRegionIdentifier());

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(4, amount);
        }

        String priceText = entity.getPriceText();
        if (priceText != null) {
            stmt.bindString(5, priceText);
        }

        String basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindString(6, basePrice);
        }
        // price is a primitive double (double.class in Properties), and formattedPrice is another
        // required column, bound unconditionally like slots 2 and 3.
        stmt.bindDouble(7, entity.getPrice());
        stmt.bindString(8, entity.getFormattedPrice());

        Double formerPrice = entity.getFormerPrice();
        if (formerPrice != null) {
            stmt.bindDouble(9, formerPrice);
        }

        String formattedFormerPrice = entity.getFormattedFormerPrice();
        if (formattedFormerPrice != null) {
            stmt.bindString(10, formattedFormerPrice);
        }

        Boolean displayAsterisk = entity.getDisplayAsterisk();
        if (displayAsterisk != null) {
            // Stored as 1 or 0 in the INTEGER column; the reader turns any non-zero value back
            // into true.
            stmt.bindLong(11, displayAsterisk ? 1L : 0L);
        }
    }

    @Override
    public Long b(Cursor cursor, int offset) {
        // Returns the key from the first column of the row, or null when it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PriceDB a(Cursor cursor, int offset) {
        // Column offset+n pairs with slot n+1, and required columns 1, 2, 6 and 7 are read without
        // isNull checks. With offset 0, price comes from column 6, and formerPrice, which may be
        // NULL, comes from column 8.
        PriceDB entity = new PriceDB(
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

    @Override
    public Long d(PriceDB entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected Long a(PriceDB entity, long rowId) {
        // Stores the row id assigned on insert in the entity and returns it; rowId 15 sets id 15
        // and returns 15.
        entity.setId(rowId);
        return rowId;
    }

    public static class Properties {
        /**
         * Index values 0 to 10 equal the cursor offsets and the numbers in the createTable column
         * comments; only id has the true flag.
         */
        public final static g_2
                id = new g_2(0, Long.class, "id", true, "_id"),
                productId = new g_2(1, String.class, "productId", false, "PRODUCT_ID"),
                regionIdentifier = new g_2(2, String.class, "regionIdentifier", false, "REGION_IDENTIFIER"),
                amount = new g_2(3, String.class, "amount", false, "AMOUNT"),
                priceText = new g_2(4, String.class, "priceText", false, "PRICE_TEXT"),
                basePrice = new g_2(5, String.class, "basePrice", false, "BASE_PRICE"),
                price = new g_2(6, double.class, "price", false, "PRICE"),
                formattedPrice = new g_2(7, String.class, "formattedPrice", false, "FORMATTED_PRICE"),
                formerPrice = new g_2(8, Double.class, "formerPrice", false, "FORMER_PRICE"),
                formattedFormerPrice = new g_2(9, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE"),
                displayAsterisk = new g_2(10, Boolean.class, "displayAsterisk", false, "DISPLAY_ASTERISK");
    }


}

/*
 * Maps PriceDB entities to the eleven-column PRICE_DB table for greenDAO. The base class calls a
 * bindValues overload before each insert or update, and readKey or readEntity after each query.
 * The two bindValues overloads, one for Android's SQLiteStatement and one for greenDAO's
 * DatabaseStatement, write identical parameters. The two readEntity methods read identical
 * columns: one builds a new instance and the other refills an existing one. productId,
 * regionIdentifier, price and formattedPrice are written and read without null checks, while the
 * other columns round-trip NULL as null.
 */
package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.app.data.db.DaoSession;
import core.app.data.db.PriceDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PriceDBDao extends AbstractDao<PriceDB, Long> {

    public static final String TABLENAME = "PRICE_DB";

    /**
     * Properties of entity PriceDB.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property RegionIdentifier = new Property(2, String.class, "regionIdentifier", false, "REGION_IDENTIFIER");
        public final static Property Amount = new Property(3, String.class, "amount", false, "AMOUNT");
        public final static Property PriceText = new Property(4, String.class, "priceText", false, "PRICE_TEXT");
        public final static Property BasePrice = new Property(5, String.class, "basePrice", false, "BASE_PRICE");
        /**
         * price is a primitive double and always has a value, while formerPrice is a boxed Double
         * and may be NULL.
         */
        public final static Property Price = new Property(6, double.class, "price", false, "PRICE");
        public final static Property FormattedPrice = new Property(7, String.class, "formattedPrice", false, "FORMATTED_PRICE");
        public final static Property FormerPrice = new Property(8, Double.class, "formerPrice", false, "FORMER_PRICE");
        public final static Property FormattedFormerPrice = new Property(9, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE");
        /**
         * displayAsterisk is a Boolean stored as an integer 1 or 0.
         */
        public final static Property DisplayAsterisk = new Property(10, Boolean.class, "displayAsterisk", false, "DISPLAY_ASTERISK");
    }


    public PriceDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, PriceDB o) {
        PriceDB entity = (PriceDB) o;
        // Optional fields that are null are skipped, not bound. Without the clear, a reused
        // statement would keep the previous entity's value for them.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // productId and regionIdentifier are bound with no null check, so both must be set before
        // saving. formattedPrice below follows the same rule.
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
        // Being primitive, price is always bound, so a price that was never assigned is stored as
        // 0.0, not NULL.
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
            // For example, displayAsterisk = true binds 1, and readEntity turns that back into
            // true through getShort(...) != 0.
            stmt.bindLong(11, displayAsterisk ? 1L: 0L);
        }
    }
    
    // Stores the row id assigned on insert as the entity's id.
    @Override
    public Long updateKeyAfterInsert(PriceDB o, long rowId) {
        PriceDB entity = (PriceDB) o;
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(PriceDB o) {
        PriceDB entity = (PriceDB) o;
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset + 0 and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PriceDB readEntity(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor. With offset 0, price is read
        // from column 6 and displayAsterisk from column 10.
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
     

    @Override
    public void bindValues(DatabaseStatement stmt, PriceDB o) {
        PriceDB entity = (PriceDB) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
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
            stmt.bindLong(11, displayAsterisk ? 1L: 0L);
        }
    }

    @Override
    public void readEntity(Cursor cursor, PriceDB entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.productId = cursor.getString(offset + 1);
        entity.regionIdentifier = cursor.getString(offset + 2);
        entity.amount = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.priceText = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.basePrice = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.price = cursor.getDouble(offset + 6);
        entity.formattedPrice = cursor.getString(offset + 7);
        entity.formerPrice = cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8);
        entity.formattedFormerPrice = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        // Any nonzero stored value reads as true, not only 1.
        entity.displayAsterisk = cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0;
    }

    @Override
    public boolean hasKey(PriceDB entity) {
        // Returns false until updateKeyAfterInsert or a read has filled id.
        return entity.id != null;
    }

}

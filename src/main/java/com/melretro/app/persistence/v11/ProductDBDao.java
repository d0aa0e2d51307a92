/*
 * Maps Product objects to and from rows of the PRODUCT_DB SQLite table, extending a_2 with a Long
 * key. createTable and dropTable manage the schema. The write method binds fields to statement
 * slots, and the read methods build objects from cursor columns. Both follow one column order, set
 * by the ordinals in Properties, so a column can only be added or moved by changing every place in
 * step. Null fields map to SQL NULL. The exception is cmsInternalId, which must be non-null both
 * in the schema and when binding.
 */
package com.melretro.app.persistence.v11;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import e.a.a.a_2;
import e.a.a.g_2;

/**
 * DAO for table "PRODUCT_DB".
*/
public class ProductDBDao extends a_2<Product, Long> {

    /**
     * createTable and dropTable spell the table name out instead of using this constant, so
     * renaming the table means editing all three places.
     */
    public static final String TABLENAME = "PRODUCT_DB";

    /**
     * Properties of entity Product.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each entry holds an ordinal, a Java type, a property name, a flag that is true only for
         * id, and a column name. The ordinal equals the column's position in createTable and its
         * cursor offset in a(Cursor, int), and is one less than its bind index.
         */
        public final static g_2 id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 productId = new g_2(1, String.class, "productId", false, "PRODUCT_ID");
        public final static g_2 cmsInternalId = new g_2(2, String.class, "cmsInternalId", false, "CMS_INTERNAL_ID");
        public final static g_2 amount = new g_2(3, String.class, "amount", false, "AMOUNT");
        public final static g_2 basePrice = new g_2(4, String.class, "basePrice", false, "BASE_PRICE");
        public final static g_2 oldPrice = new g_2(5, String.class, "oldPrice", false, "OLD_PRICE");
        public final static g_2 price = new g_2(6, String.class, "price", false, "PRICE");
        /**
         * Kept next to the text price so a numeric copy exists. It is stored as REAL through
         * bindDouble and read back with getDouble.
         */
        public final static g_2 priceAsDouble = new g_2(7, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE");
        public final static g_2 description = new g_2(8, String.class, "description", false, "DESCRIPTION");
        public final static g_2 title = new g_2(9, String.class, "title", false, "TITLE");
        public final static g_2 productUrl = new g_2(10, String.class, "productUrl", false, "PRODUCT_URL");
        public final static g_2 sectionHeaderTitle = new g_2(11, String.class, "sectionHeaderTitle", false, "SECTION_HEADER_TITLE");
        public final static g_2 productListTitle = new g_2(12, String.class, "productListTitle", false, "PRODUCT_LIST_TITLE");
        /**
         * The three Boolean properties live in INTEGER columns as 1 or 0.
         */
        public final static g_2 regionalAvailable = new g_2(13, Boolean.class, "regionalAvailable", false, "REGIONAL_AVAILABLE");
        public final static g_2 showAnnotation = new g_2(14, Boolean.class, "showAnnotation", false, "SHOW_ANNOTATION");
        public final static g_2 hasVideo = new g_2(15, Boolean.class, "hasVideo", false, "HAS_VIDEO");
        public final static g_2 videoUrl = new g_2(16, String.class, "videoUrl", false, "VIDEO_URL");
        /**
         * Both Date properties are stored as INTEGER milliseconds from Date.getTime().
         */
        public final static g_2 productListOfferDate = new g_2(17, java.util.Date.class, "productListOfferDate", false, "PRODUCT_LIST_OFFER_DATE");
        public final static g_2 productOfferDate = new g_2(18, java.util.Date.class, "productOfferDate", false, "PRODUCT_OFFER_DATE");
    }

    /**
     * Held only so that a(Product) can hand the same session to every entity this DAO attaches.
     */
    private DaoSession daoSession;

    public ProductDBDao(e.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is false, the statement has no guard, so execSQL throws an SQLException
        // if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the key, CMS_INTERNAL_ID is the only NOT NULL column. Because _id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, SQLite assigns a new id whenever the inserted key is NULL.
        db.execSQL("CREATE TABLE " + constraint + "'PRODUCT_DB' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PRODUCT_ID' TEXT," + // 1: productId
                "'CMS_INTERNAL_ID' TEXT NOT NULL ," + // 2: cmsInternalId
                "'AMOUNT' TEXT," + // 3: amount
                "'BASE_PRICE' TEXT," + // 4: basePrice
                "'OLD_PRICE' TEXT," + // 5: oldPrice
                "'PRICE' TEXT," + // 6: price
                "'PRICE_AS_DOUBLE' REAL," + // 7: priceAsDouble
                "'DESCRIPTION' TEXT," + // 8: description
                "'TITLE' TEXT," + // 9: title
                "'PRODUCT_URL' TEXT," + // 10: productUrl
                "'SECTION_HEADER_TITLE' TEXT," + // 11: sectionHeaderTitle
                "'PRODUCT_LIST_TITLE' TEXT," + // 12: productListTitle
                "'REGIONAL_AVAILABLE' INTEGER," + // 13: regionalAvailable
                "'SHOW_ANNOTATION' INTEGER," + // 14: showAnnotation
                "'HAS_VIDEO' INTEGER," + // 15: hasVideo
                "'VIDEO_URL' TEXT," + // 16: videoUrl
                "'PRODUCT_LIST_OFFER_DATE' INTEGER," + // 17: productListOfferDate
                "'PRODUCT_OFFER_DATE' INTEGER);"); // 18: productOfferDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PRODUCT_DB'";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement's columns. */
    @Override
    protected void a(SQLiteStatement stmt, Product entity) {
        // Resets every slot to NULL first. Otherwise, if the statement is reused, a null field
        // would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, so each slot is the property ordinal plus one. A null id
            // leaves slot 1 NULL, so the insert gets an id from AUTOINCREMENT.
            stmt.bindLong(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
        // Bound with no null check. Android's bindString throws IllegalArgumentException on null,
        // which matches the NOT NULL column, so a Product must always carry a cmsInternalId before
        // it is written.
        stmt.bindString(3, entity.getCmsInternalId());
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(4, amount);
        }
 
        String basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindString(5, basePrice);
        }
 
        String oldPrice = entity.getOldPrice();
        if (oldPrice != null) {
            stmt.bindString(6, oldPrice);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(7, price);
        }
 
        Double priceAsDouble = entity.getPriceAsDouble();
        if (priceAsDouble != null) {
            stmt.bindDouble(8, priceAsDouble);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String productUrl = entity.getProductUrl();
        if (productUrl != null) {
            stmt.bindString(11, productUrl);
        }
 
        String sectionHeaderTitle = entity.getSectionHeaderTitle();
        if (sectionHeaderTitle != null) {
            stmt.bindString(12, sectionHeaderTitle);
        }
 
        String productListTitle = entity.getProductListTitle();
        if (productListTitle != null) {
            stmt.bindString(13, productListTitle);
        }
 
        Boolean regionalAvailable = entity.getRegionalAvailable();
        if (regionalAvailable != null) {
            // Writes true as 1 and false as 0. On reading, any non-zero value counts as true.
            stmt.bindLong(14, regionalAvailable ? 1L: 0L);
        }
 
        Boolean showAnnotation = entity.getShowAnnotation();
        if (showAnnotation != null) {
            stmt.bindLong(15, showAnnotation ? 1L: 0L);
        }
 
        Boolean hasVideo = entity.getHasVideo();
        if (hasVideo != null) {
            stmt.bindLong(16, hasVideo ? 1L: 0L);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(17, videoUrl);
        }
 
        java.util.Date productListOfferDate = entity.getProductListOfferDate();
        if (productListOfferDate != null) {
            // A date of 1500 ms after the epoch is stored as 1500 and rebuilt as new Date(1500).
            stmt.bindLong(18, productListOfferDate.getTime());
        }
 
        java.util.Date productOfferDate = entity.getProductOfferDate();
        if (productOfferDate != null) {
            stmt.bindLong(19, productOfferDate.getTime());
        }
    }

    /** Attaches the session to the entity. */
    @Override
    protected void a(Product entity) {
        // Runs the base attach step first, then gives the entity this DAO's session.
        super.a(entity);
        entity.setDaoSession(daoSession);
    }

    /** Reads the key column of the current row. */
    @Override
    public Long b(Cursor cursor, int offset) {
        // The key is the first column of the row's block, so with offset 4 it is read from column
        // 4. SQL NULL gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads an entity from the current row. */
    @Override
    public Product a(Cursor cursor, int offset) {
        // Column i of the block sits at offset + i, so with offset 3 the id is read from column 3
        // and cmsInternalId from column 5. Each nullable column is checked with isNull, so NULL
        // becomes null rather than 0, false or an epoch Date.
        Product entity = new Product( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.getString(offset + 2), // cmsInternalId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // amount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // basePrice
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // oldPrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // price
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // priceAsDouble
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // description
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // productUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sectionHeaderTitle
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // productListTitle
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // regionalAvailable
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // showAnnotation
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // hasVideo
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // videoUrl
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // productListOfferDate
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)) // productOfferDate
        );
        // The result is a fresh Product built from the row. This method does not attach the
        // session.
        return entity;
    }
    
    /** Stores the inserted row id as the entity's key. */
    @Override
    protected Long a(Product entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so later updates and deletes
        // find the same row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for no entity. */
    @Override
    public Long d(Product entity) {
        // Returns null both for a null entity and for one not yet inserted, whose id is still
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Entities of this table can be updated. */
    @Override    
    protected boolean h() {
        // Always true for this table.
        return true;
    }
    
}

/*
 * Converts Product objects to and from rows of PRODUCT_DB, an eighteen-column table. Properties
 * indices 0–17, bind positions 1–18 and cursor offsets +0 to +17 follow one column order that must
 * stay aligned when columns change. Nullable fields are bound only when non-null, Booleans go in
 * as 0 or 1, and the two Date fields are stored as epoch milliseconds. Unlike the other mappers
 * here, this one keeps the DaoSession it was built with and attaches it to each Product passed to
 * a(Product).
 */
package com.melretro.app.persistence.v9;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import e.a.a.a_2;
import e.a.a.g_2;

import java.util.Date;

/**
 * DAO for table "PRODUCT_DB".
 */
public class ProductDBDao extends a_2<Product, Long> {

    public static final String TABLENAME = "PRODUCT_DB";

    /**
     * Properties of entity Product.
     */
    public static class Properties {
        public final static g_2 id = new g_2(0, Long.class, "id", true, "_id");
        public final static g_2 productId = new g_2(1, String.class, "productId", false, "PRODUCT_ID");
        public final static g_2 cmsInternalId = new g_2(2, String.class, "cmsInternalId", false, "CMS_INTERNAL_ID");
        public final static g_2 amount = new g_2(3, String.class, "amount", false, "AMOUNT");
        public final static g_2 basePrice = new g_2(4, String.class, "basePrice", false, "BASE_PRICE");
        /**
         * The three price-like text columns hold strings; the only numeric price here is
         * PRICE_AS_DOUBLE.
         */
        public final static g_2 oldPrice = new g_2(5, String.class, "oldPrice", false, "OLD_PRICE");
        public final static g_2 price = new g_2(6, String.class, "price", false, "PRICE");
        public final static g_2 priceAsDouble = new g_2(7, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE");
        public final static g_2 description = new g_2(8, String.class, "description", false, "DESCRIPTION");
        public final static g_2 title = new g_2(9, String.class, "title", false, "TITLE");
        public final static g_2 productUrl = new g_2(10, String.class, "productUrl", false, "PRODUCT_URL");
        public final static g_2 sectionHeaderTitle = new g_2(11, String.class, "sectionHeaderTitle", false, "SECTION_HEADER_TITLE");
        public final static g_2 regionalAvailable = new g_2(12, Boolean.class, "regionalAvailable", false, "REGIONAL_AVAILABLE");
        public final static g_2 showAnnotation = new g_2(13, Boolean.class, "showAnnotation", false, "SHOW_ANNOTATION");
        public final static g_2 hasVideo = new g_2(14, Boolean.class, "hasVideo", false, "HAS_VIDEO");
        public final static g_2 videoUrl = new g_2(15, String.class, "videoUrl", false, "VIDEO_URL");
        /**
         * Both Date properties are bound and read as long millisecond values, not as text.
         */
        public final static g_2 productListOfferDate = new g_2(16, java.util.Date.class, "productListOfferDate", false, "PRODUCT_LIST_OFFER_DATE");
        public final static g_2 productOfferDate = new g_2(17, java.util.Date.class, "productOfferDate", false, "PRODUCT_OFFER_DATE");
    }


    /**
     * Kept only so a(Product) can attach it to entities; the superclass constructor also receives
     * it.
     */
    private DaoSession session;

    public ProductDBDao(e.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    @Override
    protected void a(SQLiteStatement stmt, Product entity) {
        // Resetting all parameters to NULL keeps a reused statement from carrying an earlier
        // product's values into fields that are null now.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite picks the row id.
            stmt.bindLong(1, id);
        }
        // These two are bound without a null check, and Android's bindString rejects null, so
        // productId and cmsInternalId must be set before binding.
        stmt.bindString(2, entity.getProductId());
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

        // Here price is a String and may be null, unlike the primitive double price in PriceDBDao.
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

        Boolean regionalAvailable = entity.getRegionalAvailable();
        if (regionalAvailable != null) {
            // Each Boolean maps true to 1 and false to 0; null keeps the column NULL so the reader
            // can restore null.
            stmt.bindLong(13, regionalAvailable ? 1L: 0L);
        }

        Boolean showAnnotation = entity.getShowAnnotation();
        if (showAnnotation != null) {
            stmt.bindLong(14, showAnnotation ? 1L: 0L);
        }

        Boolean hasVideo = entity.getHasVideo();
        if (hasVideo != null) {
            stmt.bindLong(15, hasVideo ? 1L: 0L);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(16, videoUrl);
        }

        java.util.Date productListOfferDate = entity.getProductListOfferDate();
        if (productListOfferDate != null) {
            // getTime gives milliseconds since the epoch, so new Date(1000) is stored as 1000.
            stmt.bindLong(17, productListOfferDate.getTime());
        }

        java.util.Date productOfferDate = entity.getProductOfferDate();
        if (productOfferDate != null) {
            stmt.bindLong(18, productOfferDate.getTime());
        }
    }

    @Override
    protected void a(Product entity) {
        // The superclass step runs first, then the stored session is put on the entity, so each
        // Product passing through here ends up holding the same session this DAO was built with.
        super.a(entity);
        entity.setDaoSession(session);
    }

    @Override
    public Long b(Cursor cursor, int offset) {
        // Reads the id from the first mapped column, giving null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Product a(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 0 the value 1000 in column 16
        // becomes a Date one second after the epoch. productId and cmsInternalId are read without
        // an isNull check, and any nonzero stored flag reads as true.
        Product entity = new Product( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // productId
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
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // regionalAvailable
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // showAnnotation
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // hasVideo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // videoUrl
            cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)), // productListOfferDate
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)) // productOfferDate
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected Long a(Product entity, long rowId) {
        // Copies the row id onto the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long d(Product entity) {
        // A null entity yields a null key rather than a NullPointerException.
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

/*
 * Maps ProductDB entities to and from rows of the PRODUCT_DB table. Properties gives each of the
 * eighteen columns its ordinal, Java type, property name, key flag and column name, and both the
 * statement binder and the cursor reader follow that order. Dates are stored as epoch milliseconds
 * and booleans as 1 or 0. Unlike PriceDBDao, it keeps the DaoSession from its constructor and sets
 * it on any entity passed to a(ProductDB).
 */
package com.melretro.app.persistence.v10;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import e.a.a.a_2;

import java.util.Date;

/**
 * DAO for table "PRODUCT_DB".
*/
public class ProductDBDao extends a_2<ProductDB, Long> {

    public static final String TABLENAME = "PRODUCT_DB";

    /**
     * Properties of entity ProductDB with their column names.
    */
    public static class Properties {
        /**
         * Ordinal n binds to statement parameter n + 1 and is read from cursor column offset + n:
         * productOfferDate, ordinal 17, binds at 18.
         */
        public final static e.a.a.g_2 a = new e.a.a.g_2(0, Long.class, "id", true, "_id");
        public final static e.a.a.g_2 b = new e.a.a.g_2(1, String.class, "productId", false, "PRODUCT_ID");
        public final static e.a.a.g_2 c = new e.a.a.g_2(2, String.class, "cmsInternalId", false, "CMS_INTERNAL_ID");
        public final static e.a.a.g_2 d = new e.a.a.g_2(3, String.class, "amount", false, "AMOUNT");
        public final static e.a.a.g_2 e = new e.a.a.g_2(4, String.class, "basePrice", false, "BASE_PRICE");
        public final static e.a.a.g_2 f = new e.a.a.g_2(5, String.class, "oldPrice", false, "OLD_PRICE");
        public final static e.a.a.g_2 g = new e.a.a.g_2(6, String.class, "price", false, "PRICE");
        public final static e.a.a.g_2 h = new e.a.a.g_2(7, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE");
        public final static e.a.a.g_2 i = new e.a.a.g_2(8, String.class, "description", false, "DESCRIPTION");
        public final static e.a.a.g_2 j = new e.a.a.g_2(9, String.class, "title", false, "TITLE");
        public final static e.a.a.g_2 k = new e.a.a.g_2(10, String.class, "productUrl", false, "PRODUCT_URL");
        public final static e.a.a.g_2 l = new e.a.a.g_2(11, String.class, "sectionHeaderTitle", false, "SECTION_HEADER_TITLE");
        /**
         * Boolean.class columns are nullable; the reader maps NULL to null, not to false.
         */
        public final static e.a.a.g_2 m = new e.a.a.g_2(12, Boolean.class, "regionalAvailable", false, "REGIONAL_AVAILABLE");
        public final static e.a.a.g_2 n = new e.a.a.g_2(13, Boolean.class, "showAnnotation", false, "SHOW_ANNOTATION");
        public final static e.a.a.g_2 o = new e.a.a.g_2(14, Boolean.class, "hasVideo", false, "HAS_VIDEO");
        public final static e.a.a.g_2 p = new e.a.a.g_2(15, String.class, "videoUrl", false, "VIDEO_URL");
        public final static e.a.a.g_2 q = new e.a.a.g_2(16, Date.class, "productListOfferDate", false, "PRODUCT_LIST_OFFER_DATE");
        public final static e.a.a.g_2 r = new e.a.a.g_2(17, Date.class, "productOfferDate", false, "PRODUCT_OFFER_DATE");
    }

    /**
     * The session given to the constructor, later set on each entity passed to a(ProductDB).
     */
    private DaoSession identityScope;

    public ProductDBDao(e.a.a.b.a_2 config, com.melretro.app.persistence.v10.DaoSession daoSession) {
        super(config, daoSession);
        this.identityScope = daoSession;
    }

    @Override
    protected void a(SQLiteStatement stmt, ProductDB entity) {
        // Clearing first makes each nullable field skipped below bind as NULL rather than keep an
        // earlier value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Only productId and cmsInternalId are bound without a null check, so both must be
        // non-null; the other sixteen columns may be NULL.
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

        // price is text here, with the numeric value in the separate priceAsDouble column at
        // parameter 8.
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
            // Booleans become 1 or 0; the reader turns any nonzero short back into true.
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

        Date productListOfferDate = entity.getProductListOfferDate();
        if (productListOfferDate != null) {
            // Stored as getTime() milliseconds and read back with new Date(long), so the round
            // trip keeps full millisecond precision.
            stmt.bindLong(17, productListOfferDate.getTime());
        }

        Date productOfferDate = entity.getProductOfferDate();
        if (productOfferDate != null) {
            stmt.bindLong(18, productOfferDate.getTime());
        }
    }

    @Override
    protected void a(ProductDB entity) {
        super.a(entity);
        entity.setDaoSession(identityScope);
    }

    @Override
    public Long b(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Long d(ProductDB entity) {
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
    protected Long a(ProductDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public ProductDB a(Cursor cursor, int offset) {
        ProductDB entity = new ProductDB( //
                cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // productId
                cursor.getString(offset + 2), // cmsInternalId
                cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3), // amount
                cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4), // basePrice
                cursor.isNull(offset + 5) ? null: cursor.getString(offset + 5), // oldPrice
                cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6), // price
                cursor.isNull(offset + 7) ? null: cursor.getDouble(offset + 7), // priceAsDouble
                cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8), // description
                cursor.isNull(offset + 9) ? null: cursor.getString(offset + 9), // title
                cursor.isNull(offset + 10) ? null: cursor.getString(offset + 10), // productUrl
                cursor.isNull(offset + 11) ? null: cursor.getString(offset + 11), // sectionHeaderTitle
                cursor.isNull(offset + 12) ? null: cursor.getShort(offset + 12) != 0, // regionalAvailable
                cursor.isNull(offset + 13) ? null: cursor.getShort(offset + 13) != 0, // showAnnotation
                cursor.isNull(offset + 14) ? null: cursor.getShort(offset + 14) != 0, // hasVideo
                cursor.isNull(offset + 15) ? null: cursor.getString(offset + 15), // videoUrl
                cursor.isNull(offset + 16) ? null: new Date(cursor.getLong(offset + 16)), // productListOfferDate
                cursor.isNull(offset + 17) ? null: new Date(cursor.getLong(offset + 17)) // productOfferDate
        );
        return entity;
    }

}

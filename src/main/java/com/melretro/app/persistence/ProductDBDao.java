/*
 * Maps ProductDB entities to the nineteen-column PRODUCT_DB table for greenDAO and keeps the
 * DaoSession it was constructed with. The base class calls a bindValues overload before each
 * insert or update, and readKey or one of two readEntity methods after each query. It also calls
 * attachEntity to hand the session to an entity. cmsInternalId is the only column written and read
 * without a null check; every other column, productId included, round-trips NULL as null. Booleans
 * are stored as 1 or 0 and dates as epoch milliseconds, with Property ordinal i mapping to
 * parameter i + 1 and cursor column offset + i.
 */
package com.melretro.app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import core.app.data.db.DaoSession;
import core.app.data.db.ProductDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

public class ProductDBDao extends AbstractDao<ProductDB, Long> {

    public static final String TABLENAME = "PRODUCT_DB";

    /**
     * Properties of entity ProductDB.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property CmsInternalId = new Property(2, String.class, "cmsInternalId", false, "CMS_INTERNAL_ID");
        public final static Property Amount = new Property(3, String.class, "amount", false, "AMOUNT");
        public final static Property BasePrice = new Property(4, String.class, "basePrice", false, "BASE_PRICE");
        public final static Property OldPrice = new Property(5, String.class, "oldPrice", false, "OLD_PRICE");
        /**
         * price is kept as text and priceAsDouble as a numeric Double. They are separate columns,
         * each written and read on its own.
         */
        public final static Property Price = new Property(6, String.class, "price", false, "PRICE");
        public final static Property PriceAsDouble = new Property(7, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE");
        public final static Property Description = new Property(8, String.class, "description", false, "DESCRIPTION");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property ProductUrl = new Property(10, String.class, "productUrl", false, "PRODUCT_URL");
        public final static Property SectionHeaderTitle = new Property(11, String.class, "sectionHeaderTitle", false, "SECTION_HEADER_TITLE");
        public final static Property ProductListTitle = new Property(12, String.class, "productListTitle", false, "PRODUCT_LIST_TITLE");
        /**
         * regionalAvailable, showAnnotation and hasVideo are boxed Booleans, so each can hold
         * true, false or null.
         */
        public final static Property RegionalAvailable = new Property(13, Boolean.class, "regionalAvailable", false, "REGIONAL_AVAILABLE");
        public final static Property ShowAnnotation = new Property(14, Boolean.class, "showAnnotation", false, "SHOW_ANNOTATION");
        public final static Property HasVideo = new Property(15, Boolean.class, "hasVideo", false, "HAS_VIDEO");
        public final static Property VideoUrl = new Property(16, String.class, "videoUrl", false, "VIDEO_URL");
        /**
         * Both date properties are java.util.Date in the entity but are stored as long millisecond
         * values.
         */
        public final static Property ProductListOfferDate = new Property(17, Date.class, "productListOfferDate", false, "PRODUCT_LIST_OFFER_DATE");
        public final static Property ProductOfferDate = new Property(18, Date.class, "productOfferDate", false, "PRODUCT_OFFER_DATE");
    }

    /**
     * Holds the session passed to the constructor; attachEntity copies it onto entities.
     */
    public DaoSession daoSession;


    public ProductDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // The base constructor call alone does not set this field, and attachEntity depends on it
        // being set here.
        this.daoSession = daoSession;
    }

    @Override
    public void bindValues(SQLiteStatement stmt, ProductDB o) {
        ProductDB entity = (ProductDB) o;
        // Clearing is needed because every null optional field below is skipped. Otherwise a
        // reused statement would write the previous entity's value for it.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productId = entity.productId;
        if (productId != null) {
            stmt.bindString(2, productId);
        }
        // cmsInternalId is bound with no null check, so every ProductDB must have it set before an
        // insert or update.
        stmt.bindString(3, entity.cmsInternalId);
 
        String amount = entity.amount;
        if (amount != null) {
            stmt.bindString(4, amount);
        }
 
        String basePrice = entity.basePrice;
        if (basePrice != null) {
            stmt.bindString(5, basePrice);
        }
 
        String oldPrice = entity.oldPrice;
        if (oldPrice != null) {
            stmt.bindString(6, oldPrice);
        }
 
        String price = entity.price;
        if (price != null) {
            stmt.bindString(7, price);
        }
 
        Double priceAsDouble = entity.priceAsDouble;
        if (priceAsDouble != null) {
            // priceAsDouble is bound as a double only when present. A null leaves the parameter
            // NULL rather than 0.0.
            stmt.bindDouble(8, priceAsDouble);
        }
 
        String description = entity.description;
        if (description != null) {
            stmt.bindString(9, description);
        }
 
        String title = entity.title;
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String productUrl = entity.productUrl;
        if (productUrl != null) {
            stmt.bindString(11, productUrl);
        }
 
        String sectionHeaderTitle = entity.sectionHeaderTitle;
        if (sectionHeaderTitle != null) {
            stmt.bindString(12, sectionHeaderTitle);
        }
 
        String productListTitle = entity.productListTitle;
        if (productListTitle != null) {
            stmt.bindString(13, productListTitle);
        }
 
        Boolean regionalAvailable = entity.regionalAvailable;
        if (regionalAvailable != null) {
            // Booleans go in as 1 or 0. readEntity decodes them with getShort(...) != 0, so true
            // becomes 1 and then true again, and false becomes 0 and then false.
            stmt.bindLong(14, regionalAvailable ? 1L: 0L);
        }
 
        Boolean showAnnotation = entity.showAnnotation;
        if (showAnnotation != null) {
            stmt.bindLong(15, showAnnotation ? 1L: 0L);
        }
 
        Boolean hasVideo = entity.hasVideo;
        if (hasVideo != null) {
            stmt.bindLong(16, hasVideo ? 1L: 0L);
        }
 
        String videoUrl = entity.videoUrl;
        if (videoUrl != null) {
            stmt.bindString(17, videoUrl);
        }
 
        Date productListOfferDate = entity.productListOfferDate;
        if (productListOfferDate != null) {
            // Dates are written as Date.getTime(), milliseconds since the epoch. For example, a
            // Date of 1000 ms binds 1000, and readEntity rebuilds it as new Date(1000).
            stmt.bindLong(18, productListOfferDate.getTime());
        }
 
        Date productOfferDate = entity.productOfferDate;
        if (productOfferDate != null) {
            stmt.bindLong(19, productOfferDate.getTime());
        }
    }
    
    // Stores the row id assigned on insert as the entity's id.
    @Override
    public Long updateKeyAfterInsert(ProductDB o, long rowId) {
        ProductDB entity = (ProductDB) o;
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(ProductDB o) {
        ProductDB entity = (ProductDB) o;
        // Returns null both for a null entity and for one not yet given an id.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean isEntityUpdateable() {
        // Returning true tells greenDAO it may write back into entities of this type, such as the
        // key set by updateKeyAfterInsert.
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset + 0 and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    // Hands this DAO's session to the entity.
    @Override
    public void attachEntity(ProductDB o) {
        ProductDB entity = (ProductDB) o;
        // Overwrites any session the entity already held with this DAO's own.
        entity.daoSession = daoSession;
    }


    @Override
    public ProductDB readEntity(Cursor cursor, int offset) {
        // offset is the index of the first ProductDB column in the cursor. With offset 2,
        // cmsInternalId is read from column 4 and productOfferDate from column 20.
        ProductDB entity = new ProductDB( //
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
        return entity;
    }
     

    /**
     * Writes the same parameters as the SQLiteStatement overload, through greenDAO's
     * DatabaseStatement wrapper, so any change to one must be made to the other.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, ProductDB o) {
        ProductDB entity = (ProductDB) o;
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productId = entity.productId;
        if (productId != null) {
            stmt.bindString(2, productId);
        }
        // As in the other overload, cmsInternalId must be non-null here.
        stmt.bindString(3, entity.cmsInternalId);
 
        String amount = entity.amount;
        if (amount != null) {
            stmt.bindString(4, amount);
        }
 
        String basePrice = entity.basePrice;
        if (basePrice != null) {
            stmt.bindString(5, basePrice);
        }
 
        String oldPrice = entity.oldPrice;
        if (oldPrice != null) {
            stmt.bindString(6, oldPrice);
        }
 
        String price = entity.price;
        if (price != null) {
            stmt.bindString(7, price);
        }
 
        Double priceAsDouble = entity.priceAsDouble;
        if (priceAsDouble != null) {
            stmt.bindDouble(8, priceAsDouble);
        }
 
        String description = entity.description;
        if (description != null) {
            stmt.bindString(9, description);
        }
 
        String title = entity.title;
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String productUrl = entity.productUrl;
        if (productUrl != null) {
            stmt.bindString(11, productUrl);
        }
 
        String sectionHeaderTitle = entity.sectionHeaderTitle;
        if (sectionHeaderTitle != null) {
            stmt.bindString(12, sectionHeaderTitle);
        }
 
        String productListTitle = entity.productListTitle;
        if (productListTitle != null) {
            stmt.bindString(13, productListTitle);
        }
 
        Boolean regionalAvailable = entity.regionalAvailable;
        if (regionalAvailable != null) {
            stmt.bindLong(14, regionalAvailable ? 1L: 0L);
        }
 
        Boolean showAnnotation = entity.showAnnotation;
        if (showAnnotation != null) {
            stmt.bindLong(15, showAnnotation ? 1L: 0L);
        }
 
        Boolean hasVideo = entity.hasVideo;
        if (hasVideo != null) {
            stmt.bindLong(16, hasVideo ? 1L: 0L);
        }
 
        String videoUrl = entity.videoUrl;
        if (videoUrl != null) {
            stmt.bindString(17, videoUrl);
        }
 
        Date productListOfferDate = entity.productListOfferDate;
        if (productListOfferDate != null) {
            stmt.bindLong(18, productListOfferDate.getTime());
        }
 
        Date productOfferDate = entity.productOfferDate;
        if (productOfferDate != null) {
            stmt.bindLong(19, productOfferDate.getTime());
        }
    }

    @Override
    public void readEntity(Cursor cursor, ProductDB entity, int offset) {
        // Refills an existing instance in place and overwrites every mapped field, id included.
        // daoSession is left as it was, since only attachEntity sets it.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.productId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.cmsInternalId = cursor.getString(offset + 2);
        entity.amount = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.basePrice = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.oldPrice = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.price = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.priceAsDouble = cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7);
        entity.description = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.title = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.productUrl = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.sectionHeaderTitle = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.productListTitle = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        // Any nonzero value reads as true, so a stored 2 would also give true.
        entity.regionalAvailable = cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0;
        entity.showAnnotation = cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0;
        entity.hasVideo = cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0;
        entity.videoUrl = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        // A stored NULL gives a null Date; any other value is taken as epoch milliseconds.
        entity.productListOfferDate = cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17));
        entity.productOfferDate = cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18));
    }

    @Override
    public boolean hasKey(ProductDB entity) {
        // Returns false until id has been set by an insert or a read.
        return entity.id != null;
    }

}

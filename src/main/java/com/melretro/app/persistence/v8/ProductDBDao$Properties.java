/*
 * Declares the greenDAO column metadata for the stored product entity: each Property constant
 * pairs an entity field with its table column, giving its ordinal, Java type, field name,
 * primary-key flag and column name, and DAO queries use these constants to name columns.
 */
package com.melretro.app.persistence.v8;

import org.greenrobot.greendao.Property;

import java.util.Date;

public class ProductDBDao$Properties {
    /**
     * Only this property is flagged as primary key; it maps to the _id column, and the ordinals
     * run without gaps from 0 here to 17 in declaration order.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
    public static final Property CmsInternalId = new Property(2, String.class, "cmsInternalId", false, "CMS_INTERNAL_ID");
    public static final Property Amount = new Property(3, String.class, "amount", false, "AMOUNT");
    public static final Property BasePrice = new Property(4, String.class, "basePrice", false, "BASE_PRICE");
    public static final Property OldPrice = new Property(5, String.class, "oldPrice", false, "OLD_PRICE");
    public static final Property Price = new Property(6, String.class, "price", false, "PRICE");
    /**
     * The price is kept twice, as text in PRICE and as a Double in PRICE_AS_DOUBLE; the boxed
     * Double type lets that column hold null.
     */
    public static final Property PriceAsDouble = new Property(7, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE");
    public static final Property Description = new Property(8, String.class, "description", false, "DESCRIPTION");
    public static final Property Title = new Property(9, String.class, "title", false, "TITLE");
    public static final Property ProductUrl = new Property(10, String.class, "productUrl", false, "PRODUCT_URL");
    public static final Property SectionHeaderTitle = new Property(11, String.class, "sectionHeaderTitle", false, "SECTION_HEADER_TITLE");
    public static final Property RegionalAvailable = new Property(12, Boolean.class, "regionalAvailable", false, "REGIONAL_AVAILABLE");
    public static final Property ShowAnnotation = new Property(13, Boolean.class, "showAnnotation", false, "SHOW_ANNOTATION");
    public static final Property HasVideo = new Property(14, Boolean.class, "hasVideo", false, "HAS_VIDEO");
    public static final Property VideoUrl = new Property(15, String.class, "videoUrl", false, "VIDEO_URL");
    /**
     * The two offer dates are the only Date-typed properties of this entity.
     */
    public static final Property ProductListOfferDate = new Property(16, Date.class, "productListOfferDate", false, "PRODUCT_LIST_OFFER_DATE");
    public static final Property ProductOfferDate = new Property(17, Date.class, "productOfferDate", false, "PRODUCT_OFFER_DATE");
}

/*
 * Gives the greenDAO column metadata for shopping list items, one Property per column from ordinal
 * 0 to 14, each naming the field, its Java type and its column.
 */
package com.melretro.app.persistence.v8;

import org.greenrobot.greendao.Property;

public class ShoppingListItemDao$Properties {
    /**
     * Only Id is marked as primary key, mapped to the _id column.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    /**
     * Long.TYPE is the primitive long type, so this is the only property here that is not a boxed
     * type and cannot hold null on the Java side.
     */
    public static final Property ShoppingListId = new Property(1, Long.TYPE, "shoppingListId", false, "SHOPPING_LIST_ID");
    public static final Property ProductId = new Property(2, String.class, "productId", false, "PRODUCT_ID");
    public static final Property Title = new Property(3, String.class, "title", false, "TITLE");
    public static final Property Subtitle = new Property(4, String.class, "subtitle", false, "SUBTITLE");
    public static final Property Market = new Property(5, String.class, "market", false, "MARKET");
    public static final Property Order = new Property(6, Integer.class, "order", false, "ORDER");
    public static final Property Quantity = new Property(7, Integer.class, "quantity", false, "QUANTITY");
    public static final Property Done = new Property(8, Boolean.class, "done", false, "DONE");
    public static final Property Amount = new Property(9, String.class, "amount", false, "AMOUNT");
    /**
     * As in the product table, the price appears both as a Double and as text, alongside
     * preformatted strings for the current and former price.
     */
    public static final Property PriceAsDouble = new Property(10, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE");
    public static final Property BasePrice = new Property(11, String.class, "basePrice", false, "BASE_PRICE");
    public static final Property DisplayAsterix = new Property(12, Boolean.class, "displayAsterix", false, "DISPLAY_ASTERIX");
    public static final Property FormattedPrice = new Property(13, String.class, "formattedPrice", false, "FORMATTED_PRICE");
    public static final Property FormattedFormerPrice = new Property(14, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE");
}

/*
 * Converts ShoppingListItem objects to and from rows of SHOPPING_LIST_ITEM, with fifteen columns
 * kept in one order across the Properties indices 0–14, bind positions 1–15 and cursor offsets +0
 * to +14. shoppingListId is the one primitive field and is always written and read directly; every
 * other field is a wrapper bound only when non-null and read through an isNull check. Booleans are
 * stored as 0 or 1 and Integers are widened to long when bound.
 */
package com.melretro.app.persistence.v9;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import e.a.a.a_2;
import e.a.a.g_2;

/**
 * DAO for table "SHOPPING_LIST_ITEM".
 */
public class ShoppingListItemDao extends a_2<ShoppingListItem, Long> {

    public static final String TABLENAME = "SHOPPING_LIST_ITEM";

    /**
     * Properties of entity ShoppingListItem.
     */
    public static class Properties {
        public final static g_2 id = new g_2(0, Long.class, "id", true, "_id");
        /**
         * Declared with the primitive long class, matching the unconditional bindLong and the
         * getLong without an isNull check.
         */
        public final static g_2 shoppingListId = new g_2(1, long.class, "shoppingListId", false, "SHOPPING_LIST_ID");
        public final static g_2 productId = new g_2(2, String.class, "productId", false, "PRODUCT_ID");
        public final static g_2 title = new g_2(3, String.class, "title", false, "TITLE");
        public final static g_2 subtitle = new g_2(4, String.class, "subtitle", false, "SUBTITLE");
        public final static g_2 market = new g_2(5, String.class, "market", false, "MARKET");
        public final static g_2 order = new g_2(6, Integer.class, "order", false, "ORDER");
        public final static g_2 quantity = new g_2(7, Integer.class, "quantity", false, "QUANTITY");
        public final static g_2 done = new g_2(8, Boolean.class, "done", false, "DONE");
        public final static g_2 amount = new g_2(9, String.class, "amount", false, "AMOUNT");
        public final static g_2 priceAsDouble = new g_2(10, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE");
        public final static g_2 basePrice = new g_2(11, String.class, "basePrice", false, "BASE_PRICE");
        /**
         * The Java field is displayAsterisk, but the property name is displayAsterix and the
         * column DISPLAY_ASTERIX; queries must use that column name.
         */
        public final static g_2 displayAsterisk = new g_2(12, Boolean.class, "displayAsterix", false, "DISPLAY_ASTERIX");
        public final static g_2 formattedPrice = new g_2(13, String.class, "formattedPrice", false, "FORMATTED_PRICE");
        public final static g_2 formattedFormerPrice = new g_2(14, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE");
    }


    public ShoppingListItemDao(e.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected void a(SQLiteStatement stmt, ShoppingListItem entity) {
        // Clearing resets every parameter to NULL so values from a previous item never remain on a
        // reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, letting SQLite choose the key.
            stmt.bindLong(1, id);
        }
        // The primitive getter cannot return null, so this is bound for every item.
        stmt.bindLong(2, entity.getShoppingListId());

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(3, productId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(5, subtitle);
        }

        String market = entity.getMarket();
        if (market != null) {
            stmt.bindString(6, market);
        }

        Integer order = entity.getOrder();
        if (order != null) {
            // order and quantity are Integers widened to long for binding; the reader narrows them
            // back with getInt.
            stmt.bindLong(7, order);
        }

        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(8, quantity);
        }

        Boolean done = entity.getDone();
        if (done != null) {
            // true is stored as 1 and false as 0; null keeps DONE NULL.
            stmt.bindLong(9, done ? 1L: 0L);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(10, amount);
        }

        Double priceAsDouble = entity.getPriceAsDouble();
        if (priceAsDouble != null) {
            stmt.bindDouble(11, priceAsDouble);
        }

        String basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindString(12, basePrice);
        }

        // The value comes from getDisplayAsterix and goes to position 13, the DISPLAY_ASTERIX
        // column.
        Boolean displayAsterisk = entity.getDisplayAsterix();
        if (displayAsterisk != null) {
            stmt.bindLong(13, displayAsterisk ? 1L: 0L);
        }

        String formattedPrice = entity.getFormattedPrice();
        if (formattedPrice != null) {
            stmt.bindString(14, formattedPrice);
        }

        String formattedFormerPrice = entity.getFormattedFormerPrice();
        if (formattedFormerPrice != null) {
            stmt.bindString(15, formattedFormerPrice);
        }
    }

    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ShoppingListItem a(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 0 a stored 1 in column 8 gives done
        // true and a NULL gives done null. Only the id and shoppingListId come first; the price
        // columns follow at offsets 9 to 14.
        ShoppingListItem entity = new ShoppingListItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // shoppingListId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subtitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // market
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // order
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // quantity
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // done
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // amount
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // priceAsDouble
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // basePrice
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // displayAsterisk
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // formattedPrice
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // formattedFormerPrice
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected Long a(ShoppingListItem entity, long rowId) {
        // Writes the row id onto the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long d(ShoppingListItem entity) {
        // A null entity gives a null key instead of throwing.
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

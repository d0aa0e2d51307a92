/*
 * Converts ShoppingListItem objects to and from rows of the SHOPPING_LIST_ITEM table, using
 * fifteen fields in a fixed order. The statement writer (slots 1 to 15), the cursor reader (offset
 * to offset+14) and Properties all share that order. The id in the first column is the key: b
 * reads it alone, and a(entity, rowId) stores a new row id into the entity. Most fields are
 * nullable and left unbound when null, but shoppingListId is a primitive long that is written and
 * read without a null check. The booleans done and displayAsterix are stored as 1 or 0.
 */
package com.melretro.app.persistence.v10;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import e.a.a.a_2;
import e.a.a.g_2;

public class ShoppingListItemDao
        extends a_2<ShoppingListItem, Long> {

    public static final String TABLENAME = "SHOPPING_LIST_ITEM";

    public ShoppingListItemDao(
            e.a.a.b.a_2 config,
            DaoSession daoSession) {
        // Passes config and session straight to the superclass; no other state is set here.
        super(config, daoSession);
    }


    @Override
    protected boolean h() {
        return true;
    }


    @Override
    protected void a(SQLiteStatement stmt, ShoppingListItem entity) {
        // Clearing first matters because skipped nullable binds must end up as SQL NULL, not the
        // value left from the previous entity bound on this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // No null check here: shoppingListId is a primitive long (long.class in Properties), so
        // every row gets a value in slot 2.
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
            // Integer values such as order and quantity are widened to long for binding and
            // narrowed back with getInt when read.
            stmt.bindLong(7, order);
        }

        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(8, quantity);
        }

        Boolean done = entity.getDone();
        if (done != null) {
            // Stored as 1 for true and 0 for false; displayAsterix in slot 13 uses the same
            // encoding.
            stmt.bindLong(9, done ? 1L : 0L);
        }

        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(10, amount);
        }

        Double priceAsDouble = entity.getPriceAsDouble();
        if (priceAsDouble != null) {
            // The price is bound as a floating-point value and read back with getDouble, while
            // amount, basePrice and the formatted prices stay strings.
            stmt.bindDouble(11, priceAsDouble);
        }

        String basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindString(12, basePrice);
        }

        Boolean displayAsterix = entity.getDisplayAsterix();
        if (displayAsterix != null) {
            stmt.bindLong(13, displayAsterix ? 1L : 0L);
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
        // Returns the key from the row's first column, or null when it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShoppingListItem a(Cursor cursor, int offset) {
        // Argument order must match the constructor and the binding order, with cursor column
        // offset+n holding slot n+1; with offset 0, done is column 8 and displayAsterix column 12.
        // shoppingListId is read with no isNull check, matching its unconditional bind. For both
        // booleans, any non-zero stored value comes back as true, so only 0 means false.
        ShoppingListItem entity = new ShoppingListItem(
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
                cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // displayAsterix
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // formattedPrice
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // formattedFormerPrice
        );
        return entity;
    }

    @Override
    public Long d(ShoppingListItem entity) {
        // Returns null for a null entity rather than failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected Long a(ShoppingListItem entity, long rowId) {
        // Gives the entity its row id after insert; rowId 7 sets id 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    public static class Properties {
        /**
         * Index values 0 to 14 equal the cursor offsets; id alone carries the true flag, and
         * shoppingListId is the only primitive type.
         */
        public final static g_2
                id = new g_2(0, Long.class, "id", true, "_id"),
                shoppingListId = new g_2(1, long.class, "shoppingListId", false, "SHOPPING_LIST_ID"),
                productId = new g_2(2, String.class, "productId", false, "PRODUCT_ID"),
                title = new g_2(3, String.class, "title", false, "TITLE"),
                subtitle = new g_2(4, String.class, "subtitle", false, "SUBTITLE"),
                market = new g_2(5, String.class, "market", false, "MARKET"),
                order = new g_2(6, Integer.class, "order", false, "ORDER"),
                quantity = new g_2(7, Integer.class, "quantity", false, "QUANTITY"),
                done = new g_2(8, Boolean.class, "done", false, "DONE"),
                amount = new g_2(9, String.class, "amount", false, "AMOUNT"),
                priceAsDouble = new g_2(10, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE"),
                basePrice = new g_2(11, String.class, "basePrice", false, "BASE_PRICE"),
                displayAsterix = new g_2(12, Boolean.class, "displayAsterix", false, "DISPLAY_ASTERIX"),
                formattedPrice = new g_2(13, String.class, "formattedPrice", false, "FORMATTED_PRICE"),
                formattedFormerPrice = new g_2(14, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE");
    }


}

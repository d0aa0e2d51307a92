/*
 * Maps ShoppingListItem objects to and from rows of the SHOPPING_LIST_ITEM table, extending a_2
 * with a Long key. The column order is fixed by the Properties ordinals and must match
 * createTable, the bind indices and the cursor offsets in lockstep. The write method turns each
 * non-null field into a bound value, and the read methods turn the columns back into fields, with
 * NULL becoming null. shoppingListId is the one field that can never be null: it is a primitive
 * long bound unconditionally and declared NOT NULL. Entities attached through a(ShoppingListItem)
 * receive the DAO's session.
 */
package com.melretro.app.persistence.v11;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import e.a.a.a_2;
import e.a.a.g_2;

/**
 * DAO for table "SHOPPING_LIST_ITEM".
*/
public class ShoppingListItemDao extends a_2<ShoppingListItem, Long> {

    /**
     * The CREATE and DROP statements repeat this name literally, so a rename must change them too.
     */
    public static final String TABLENAME = "SHOPPING_LIST_ITEM";

    /**
     * Properties of entity ShoppingListItem.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Only this entry passes true as the fourth argument. Every ordinal doubles as the cursor
         * offset and, plus one, as the bind index.
         */
        public final static g_2 id = new g_2(0, Long.class, "id", true, "_id");
        /**
         * Declared with the primitive long.class, unlike the boxed types of the other entries,
         * which matches its NOT NULL column and its unconditional bind and read.
         */
        public final static g_2 shoppingListId = new g_2(1, long.class, "shoppingListId", false, "SHOPPING_LIST_ID");
        /**
         * PRODUCT_DB_ID is a plain nullable INTEGER with no foreign-key clause, so the schema
         * itself does not check it against any other table.
         */
        public final static g_2 productDbId = new g_2(2, Long.class, "productDbId", false, "PRODUCT_DB_ID");
        public final static g_2 productId = new g_2(3, String.class, "productId", false, "PRODUCT_ID");
        public final static g_2 title = new g_2(4, String.class, "title", false, "TITLE");
        public final static g_2 subtitle = new g_2(5, String.class, "subtitle", false, "SUBTITLE");
        public final static g_2 market = new g_2(6, String.class, "market", false, "MARKET");
        /**
         * ORDER is an SQL keyword, so hand-written queries against this column must quote it.
         */
        public final static g_2 order = new g_2(7, Integer.class, "order", false, "ORDER");
        public final static g_2 createdAt = new g_2(8, Long.class, "createdAt", false, "CREATED_AT");
        public final static g_2 quantity = new g_2(9, Integer.class, "quantity", false, "QUANTITY");
        public final static g_2 done = new g_2(10, Boolean.class, "done", false, "DONE");
        public final static g_2 amount = new g_2(11, String.class, "amount", false, "AMOUNT");
        public final static g_2 priceAsDouble = new g_2(12, Double.class, "priceAsDouble", false, "PRICE_AS_DOUBLE");
        public final static g_2 basePrice = new g_2(13, String.class, "basePrice", false, "BASE_PRICE");
        /**
         * displayAsterix, like done, is kept as an INTEGER holding 1 or 0.
         */
        public final static g_2 displayAsterix = new g_2(14, Boolean.class, "displayAsterix", false, "DISPLAY_ASTERIX");
        public final static g_2 formattedPrice = new g_2(15, String.class, "formattedPrice", false, "FORMATTED_PRICE");
        public final static g_2 formattedFormerPrice = new g_2(16, String.class, "formattedFormerPrice", false, "FORMATTED_FORMER_PRICE");
    }

    /**
     * Stored for a(ShoppingListItem), which passes it to each entity.
     */
    private DaoSession daoSession;

    public ShoppingListItemDao(e.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Without IF NOT EXISTS, creating the table a second time makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SHOPPING_LIST_ID is NOT NULL and _id auto-increments, so each row needs a list id, while
        // its own id may be left NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "'SHOPPING_LIST_ITEM' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SHOPPING_LIST_ID' INTEGER NOT NULL ," + // 1: shoppingListId
                "'PRODUCT_DB_ID' INTEGER," + // 2: productDbId
                "'PRODUCT_ID' TEXT," + // 3: productId
                "'TITLE' TEXT," + // 4: title
                "'SUBTITLE' TEXT," + // 5: subtitle
                "'MARKET' TEXT," + // 6: market
                "'ORDER' INTEGER," + // 7: order
                "'CREATED_AT' INTEGER," + // 8: createdAt
                "'QUANTITY' INTEGER," + // 9: quantity
                "'DONE' INTEGER," + // 10: done
                "'AMOUNT' TEXT," + // 11: amount
                "'PRICE_AS_DOUBLE' REAL," + // 12: priceAsDouble
                "'BASE_PRICE' TEXT," + // 13: basePrice
                "'DISPLAY_ASTERIX' INTEGER," + // 14: displayAsterix
                "'FORMATTED_PRICE' TEXT," + // 15: formattedPrice
                "'FORMATTED_FORMER_PRICE' TEXT);"); // 16: formattedFormerPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // An empty guard makes the drop throw when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SHOPPING_LIST_ITEM'";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the statement's columns. */
    @Override
    protected void a(SQLiteStatement stmt, ShoppingListItem entity) {
        // Clears old values so that a null field binds as NULL and not as a value from an earlier
        // call.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // getShoppingListId is bound with no null check, so a row is always written with a list
        // id, for example 7 into slot 2.
        stmt.bindLong(2, entity.getShoppingListId());
 
        Long productDbId = entity.getProductDbId();
        if (productDbId != null) {
            stmt.bindLong(3, productDbId);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(4, productId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(6, subtitle);
        }
 
        String market = entity.getMarket();
        if (market != null) {
            stmt.bindString(7, market);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            // Integer fields widen to long for bindLong, so an order of 3 is stored as 3.
            stmt.bindLong(8, order);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(9, createdAt);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(10, quantity);
        }
 
        Boolean done = entity.getDone();
        if (done != null) {
            // A done value of true is stored as 1, and false as 0.
            stmt.bindLong(11, done ? 1L: 0L);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(12, amount);
        }
 
        Double priceAsDouble = entity.getPriceAsDouble();
        if (priceAsDouble != null) {
            // Stored as a REAL next to the text fields formattedPrice and basePrice.
            stmt.bindDouble(13, priceAsDouble);
        }
 
        String basePrice = entity.getBasePrice();
        if (basePrice != null) {
            stmt.bindString(14, basePrice);
        }
 
        Boolean displayAsterix = entity.getDisplayAsterix();
        if (displayAsterix != null) {
            stmt.bindLong(15, displayAsterix ? 1L: 0L);
        }
 
        String formattedPrice = entity.getFormattedPrice();
        if (formattedPrice != null) {
            stmt.bindString(16, formattedPrice);
        }
 
        String formattedFormerPrice = entity.getFormattedFormerPrice();
        if (formattedFormerPrice != null) {
            // formattedFormerPrice is property 16, so it goes to slot 17, the last of the 17
            // columns.
            stmt.bindString(17, formattedFormerPrice);
        }
    }

    /** Attaches the session to the entity. */
    @Override
    protected void a(ShoppingListItem entity) {
        // The base step runs before the session is set on the entity.
        super.a(entity);
        entity.setDaoSession(daoSession);
    }

    /** Reads the key column of the current row. */
    @Override
    public Long b(Cursor cursor, int offset) {
        // Reads the key from column offset + 0 and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads an entity from the current row. */
    @Override
    public ShoppingListItem a(Cursor cursor, int offset) {
        // Reads the columns offset through offset + 16 in property order. shoppingListId is taken
        // directly with getLong because its column cannot be NULL. The booleans decode as getShort
        // != 0, so a stored 1 becomes true.
        ShoppingListItem entity = new ShoppingListItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // shoppingListId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // productDbId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subtitle
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // market
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // order
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createdAt
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // quantity
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // done
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // amount
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // priceAsDouble
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // basePrice
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // displayAsterix
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // formattedPrice
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // formattedFormerPrice
        );
        // The new entity does not carry the session.
        return entity;
    }
    
    /** Stores the inserted row id as the entity's key. */
    @Override
    protected Long a(ShoppingListItem entity, long rowId) {
        // Copies the id SQLite assigned into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the entity's key, or null for no entity. */
    @Override
    public Long d(ShoppingListItem entity) {
        // A null entity yields null instead of throwing.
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

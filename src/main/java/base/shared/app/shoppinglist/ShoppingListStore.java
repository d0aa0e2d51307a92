/*
 * Reads and writes shopping list rows with raw SQL on the database's underlying SQLite handle. add
 * and the repository's toggle use quantity to choose between updating an existing row and
 * inserting a new one. The other methods work on whole rows by _id. Every public method is
 * synchronized on the store, so calls from different threads run one at a time, and loadAll also
 * backs find.
 */
package base.shared.app.shoppinglist;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melretro.app.shoppinglist.model.ShoppingListItem;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

import shop.app.core.product.model.Product;

/** The shopping list's rows in the app's greenDAO database (table SHOPPING_LIST_ITEM of schema v11). */
public class ShoppingListStore {
    private static final String TABLE = "SHOPPING_LIST_ITEM";

    private final SQLiteDatabase db;

    public ShoppingListStore(Database database) {
        // The database must be backed by a platform SQLiteDatabase, or the cast throws.
        db = (SQLiteDatabase) database.getRawDatabase();
        // IF NOT EXISTS lets this run on every construction, whether or not the table is already
        // there.
        db.execSQL("CREATE TABLE IF NOT EXISTS 'SHOPPING_LIST_ITEM' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "'SHOPPING_LIST_ID' INTEGER NOT NULL ,'PRODUCT_DB_ID' INTEGER,'PRODUCT_ID' TEXT,'TITLE' TEXT,"
                + "'SUBTITLE' TEXT,'MARKET' TEXT,'ORDER' INTEGER,'CREATED_AT' INTEGER,'QUANTITY' INTEGER,'DONE' INTEGER,"
                + "'AMOUNT' TEXT,'PRICE_AS_DOUBLE' REAL,'BASE_PRICE' TEXT,'DISPLAY_ASTERIX' INTEGER,'FORMATTED_PRICE' TEXT,"
                + "'FORMATTED_FORMER_PRICE' TEXT);");
    }

    public synchronized int quantity(String productId) {
        try (Cursor c = db.rawQuery("SELECT QUANTITY FROM SHOPPING_LIST_ITEM WHERE PRODUCT_ID = ?", new String[]{productId})) {
            // Gives 0 when the product has no row. If several rows share the id, the first row the
            // cursor returns is read.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** Adds the product's quantity to its row, or a new row at the top of the list. */
    public synchronized void add(Product product, int quantity) {
        ShoppingListItem item = new ShoppingListItem();
        item.productId = product.productId;
        item.title = product.title;
        // The section title is used as the subtitle when there is one; otherwise the list title is
        // used.
        item.subtitle = product.sectionHeaderTitle != null ? product.sectionHeaderTitle : product.listTitle;
        item.amount = product.amount;
        item.priceAsDouble = product.priceAsDouble;
        item.basePrice = product.basePrice;
        item.displayAsterisk = product.displayAsterisk;
        item.formattedPrice = product.price;
        item.formattedFormerPrice = product.oldPrice;
        // This runs with the lock already held, which works because Java monitors are reentrant.
        int stored = quantity(product.productId);
        // For an existing product only QUANTITY changes, in every row with that id; the stored
        // title and prices stay as they were.
        if (stored > 0) {
            ContentValues values = new ContentValues();
            // Example: with 2 stored, adding 1 writes 3.
            values.put("QUANTITY", stored + quantity);
            db.update(TABLE, values, "PRODUCT_ID = ?", new String[]{product.productId});
        } else {
            // A new row takes the quantity as given.
            item.quantity = quantity;
            insert(item);
        }
    }

    public synchronized void remove(String productId) {
        db.delete(TABLE, "PRODUCT_ID = ?", new String[]{productId});
    }

    public synchronized void insert(ShoppingListItem item) {
        // The timestamp is set on each insert, so a newer row sorts before older rows of the same
        // order in loadAll.
        item.createdAt = System.currentTimeMillis();
        // db.insert returns -1 on failure, and that value is then stored as the id.
        item.id = db.insert(TABLE, null, values(item));
    }

    public synchronized void update(ShoppingListItem item) {
        // All columns are rewritten from the item, CREATED_AT included, so any field left unset on
        // the item overwrites the stored value.
        db.update(TABLE, values(item), "_id = ?", new String[]{String.valueOf(item.id)});
    }

    public synchronized void delete(ShoppingListItem item) {
        db.delete(TABLE, "_id = ?", new String[]{String.valueOf(item.id)});
    }

    public synchronized void deleteAll() {
        // Empties the whole table.
        db.delete(TABLE, null, null);
    }

    public synchronized ShoppingListItem find(long id) {
        // Loads every row and scans it, so the cost grows with the list. Returns null when no row
        // has the id.
        for (ShoppingListItem item : loadAll()) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    /** All rows, in list order (newest first within one order). */
    public synchronized List<ShoppingListItem> loadAll() {
        List<ShoppingListItem> items = new ArrayList<>();
        // ORDER is quoted because it is an SQL keyword; _id DESC breaks ties between rows created
        // in the same millisecond.
        try (Cursor c = db.rawQuery("SELECT _id, PRODUCT_ID, TITLE, SUBTITLE, MARKET, \"ORDER\", CREATED_AT, QUANTITY, DONE,"
                + " AMOUNT, PRICE_AS_DOUBLE, BASE_PRICE, DISPLAY_ASTERIX, FORMATTED_PRICE, FORMATTED_FORMER_PRICE"
                + " FROM SHOPPING_LIST_ITEM ORDER BY \"ORDER\", CREATED_AT DESC, _id DESC", null)) {
            while (c.moveToNext()) {
                ShoppingListItem item = new ShoppingListItem();
                item.id = c.getLong(0);
                item.productId = c.getString(1);
                item.title = c.getString(2);
                item.subtitle = c.getString(3);
                item.market = c.getString(4);
                item.order = c.getInt(5);
                item.createdAt = c.getLong(6);
                item.quantity = c.getInt(7);
                // Flags are stored as 0 or 1, and any non-zero value reads back as true.
                item.done = c.getInt(8) != 0;
                item.amount = c.getString(9);
                // A NULL price stays null instead of becoming 0.
                item.priceAsDouble = c.isNull(10) ? null : c.getDouble(10);
                item.basePrice = c.getString(11);
                item.displayAsterisk = c.getInt(12) != 0;
                item.formattedPrice = c.getString(13);
                item.formattedFormerPrice = c.getString(14);
                items.add(item);
            }
        }
        return items;
    }

    private static ContentValues values(ShoppingListItem item) {
        ContentValues values = new ContentValues();
        // Every row is written with list id 0.
        values.put("SHOPPING_LIST_ID", 0);
        values.put("PRODUCT_ID", item.productId);
        values.put("TITLE", item.title);
        values.put("SUBTITLE", item.subtitle);
        values.put("MARKET", item.market);
        values.put("\"ORDER\"", item.order);
        values.put("CREATED_AT", item.createdAt);
        values.put("QUANTITY", item.quantity);
        values.put("DONE", item.done ? 1 : 0);
        values.put("AMOUNT", item.amount);
        // A null price is written as NULL.
        values.put("PRICE_AS_DOUBLE", item.priceAsDouble);
        values.put("BASE_PRICE", item.basePrice);
        values.put("DISPLAY_ASTERIX", item.displayAsterisk ? 1 : 0);
        values.put("FORMATTED_PRICE", item.formattedPrice);
        values.put("FORMATTED_FORMER_PRICE", item.formattedFormerPrice);
        return values;
    }
}

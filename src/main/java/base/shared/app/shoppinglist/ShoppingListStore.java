package base.shared.app.shoppinglist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The shopping list's products (product id, title, quantity) in SQLite. */
public class ShoppingListStore extends SQLiteOpenHelper {

    public ShoppingListStore(Context context) {
        super(context, "legacy-shoppinglist.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE SHOPPING_LIST_ENTRY (PRODUCT_ID TEXT PRIMARY KEY NOT NULL, TITLE TEXT, QUANTITY INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized int quantity(String productId) {
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT QUANTITY FROM SHOPPING_LIST_ENTRY WHERE PRODUCT_ID = ?", new String[]{productId})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public synchronized void add(String productId, String title, int quantity) {
        ContentValues values = new ContentValues();
        values.put("PRODUCT_ID", productId);
        values.put("TITLE", title);
        values.put("QUANTITY", quantity(productId) + quantity);
        getWritableDatabase().insertWithOnConflict("SHOPPING_LIST_ENTRY", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void remove(String productId) {
        getWritableDatabase().delete("SHOPPING_LIST_ENTRY", "PRODUCT_ID = ?", new String[]{productId});
    }
}

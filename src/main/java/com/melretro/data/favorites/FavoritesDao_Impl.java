/*
 * Maps FavoritesDao calls onto SQL for the favourites table. The constructor builds three
 * statement adapters over one RoomDatabase. insert, update and delete each run their adapter
 * inside a transaction that is marked successful just before it ends, so an exception rolls the
 * write back. bindAll writes the 24 entity fields to placeholders 1 to 24 in COLUMNS order, and
 * update binds the id again as placeholder 25 for its WHERE. getAll reads each row back through a
 * cursor, looking each column up by name, and text and integer keep SQL NULL as null.
 */
package com.melretro.data.favorites;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of {@link FavoritesDao} over the `favourites` table.
 */
public final class FavoritesDao_Impl implements FavoritesDao {
    /**
     * This column order is the placeholder order that bindAll fills, so moving a column here means
     * moving its bind index too.
     */
    private static final String COLUMNS = "`id`,`sku`,`name`,`brand_name`,`image_url`,`on_sale`,`display_price`,`product_price`,`deposit_price`,`display_unit`,`deposit_label_long`,`deposit_label`,`was_price_display`,`comparison_price_display`,`random_weight_type`,`selling_size`,`display_par_weight`,`product_availability_status`,`shopping_list_marked_done`,`quantity`,`energy_class_image`,`energy_class`,`energy_class_content_description`,`additional_info`";

    /**
     * Every DAO method calls assertNotSuspendingTransaction on this database before touching it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FavoriteProduct> __insertionAdapterOfFavoriteProduct;
    private final EntityDeletionOrUpdateAdapter<FavoriteProduct> __updateAdapterOfFavoriteProduct;
    private final EntityDeletionOrUpdateAdapter<FavoriteProduct> __deletionAdapterOfFavoriteProduct;

    public FavoritesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteProduct = new EntityInsertionAdapter<FavoriteProduct>(__db) {
            // FavoriteProduct declares only id as a key, so inserting the same sku twice with id 0
            // adds two rows. A repeated non-zero id replaces the old row.
            @Override
            protected String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next row id.
                return "INSERT OR REPLACE INTO `favourites` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FavoriteProduct entity) {
                bindAll(statement, entity);
            }
        };
        // The row is found by id, and the update writes nothing when no row has that id.
        this.__updateAdapterOfFavoriteProduct = new EntityDeletionOrUpdateAdapter<FavoriteProduct>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `favourites` SET `id` = ?,`sku` = ?,`name` = ?,`brand_name` = ?,`image_url` = ?,`on_sale` = ?,`display_price` = ?,`product_price` = ?,`deposit_price` = ?,`display_unit` = ?,`deposit_label_long` = ?,`deposit_label` = ?,`was_price_display` = ?,`comparison_price_display` = ?,`random_weight_type` = ?,`selling_size` = ?,`display_par_weight` = ?,`product_availability_status` = ?,`shopping_list_marked_done` = ?,`quantity` = ?,`energy_class_image` = ?,`energy_class` = ?,`energy_class_content_description` = ?,`additional_info` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FavoriteProduct entity) {
                bindAll(statement, entity);
                // Placeholder 25 is the WHERE id. Placeholder 1 sets id to the same value, so the
                // row keeps its key.
                statement.bindLong(25, entity.getId());
            }
        };
        this.__deletionAdapterOfFavoriteProduct = new EntityDeletionOrUpdateAdapter<FavoriteProduct>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `favourites` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FavoriteProduct entity) {
                // Deletion matches on id alone and ignores every other field, so a stale copy
                // still deletes the row. A copy with id 0 matches no row written by insert, since
                // insert turns 0 into a new id.
                statement.bindLong(1, entity.getId());
            }
        };
    }

    /**
     * Non-null Kotlin strings go straight to bindString, and nullable ones go through bindText or
     * bindInt. The boolean is stored as 1 or 0, and Int fields widen to long.
     */
    private static void bindAll(SupportSQLiteStatement statement, FavoriteProduct entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSku());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getBrandName());
        bindText(statement, 5, entity.getImageUrl());
        bindText(statement, 6, entity.getOnSale());
        statement.bindString(7, entity.getDisplayPrice());
        statement.bindDouble(8, entity.getProductPrice());
        statement.bindLong(9, entity.getDepositPrice());
        statement.bindString(10, entity.getDisplayUnit());
        bindText(statement, 11, entity.getDepositLabelLong());
        bindText(statement, 12, entity.getDepositLabel());
        bindText(statement, 13, entity.getWasPriceDisplay());
        bindText(statement, 14, entity.getComparisonPriceDisplay());
        bindInt(statement, 15, entity.getRandomWeightType());
        bindText(statement, 16, entity.getSellingSize());
        bindText(statement, 17, entity.getDisplayParWeight());
        statement.bindString(18, entity.getProductAvailabilityStatus());
        statement.bindLong(19, entity.getShoppingListMarkedDone() ? 1 : 0);
        statement.bindLong(20, entity.getQuantity());
        bindInt(statement, 21, entity.getEnergyClassImage());
        bindText(statement, 22, entity.getEnergyClass());
        bindText(statement, 23, entity.getEnergyClassContentDescription());
        bindText(statement, 24, entity.getAdditionalInfo());
    }

    /**
     * A null field is bound as SQL NULL, so bindString only ever receives a value.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * A present value widens to long (3 binds as 3L), and null stays NULL rather than becoming 0.
     */
    private static void bindInt(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    @Override
    public List<FavoriteProduct> getAll() {
        // Taken from Room's query pool with no arguments; the release in the finally block hands
        // it back.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favourites ORDER BY id", 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getCount sizes the list up front, and an empty table gives an empty list, never
            // null.
            List<FavoriteProduct> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column indexes are found by name, so the column order of SELECT * does not
                // matter, and a missing column throws IllegalArgumentException. Any non-zero
                // shopping_list_marked_done reads as true.
                _result.add(new FavoriteProduct(
                        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sku")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name")),
                        text(_cursor, "image_url"),
                        text(_cursor, "on_sale"),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "display_price")),
                        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "product_price")),
                        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "deposit_price")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "display_unit")),
                        text(_cursor, "deposit_label_long"),
                        text(_cursor, "deposit_label"),
                        text(_cursor, "was_price_display"),
                        text(_cursor, "comparison_price_display"),
                        integer(_cursor, "random_weight_type"),
                        text(_cursor, "selling_size"),
                        text(_cursor, "display_par_weight"),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "product_availability_status")),
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_marked_done")) != 0,
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "quantity")),
                        integer(_cursor, "energy_class_image"),
                        text(_cursor, "energy_class"),
                        text(_cursor, "energy_class_content_description"),
                        text(_cursor, "additional_info")));
            }
            return _result;
        } finally {
            // The cursor closes and the query returns to the pool even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Cursor leaves reading a NULL to the implementation, so isNull is checked first and a NULL
     * always comes back as null.
     */
    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Checking isNull first means a NULL energy_class_image comes back as null instead of whatever
     * getInt gives, such as 0.
     */
    private static Integer integer(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    @Override
    public long insert(FavoriteProduct product) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // With id 0 this returns the new row id SQLite picked. With id 5 it returns 5, after
            // any old row 5 was replaced.
            long _result = __insertionAdapterOfFavoriteProduct.insertAndReturnId(product);
            // Without this call endTransaction rolls back, so a failed insert leaves the table as
            // it was.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(FavoriteProduct product) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns 1 when the id exists and 0 otherwise.
            int _result = __updateAdapterOfFavoriteProduct.handle(product);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(FavoriteProduct product) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns 1 when a row with that id existed and 0 otherwise.
            int _result = __deletionAdapterOfFavoriteProduct.handle(product);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}

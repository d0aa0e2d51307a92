/*
 * Room database for favourite products, built on one `favourites` table at schema version 6.
 * createOpenHelper hands Room a delegate that creates, drops, opens and validates that table. The
 * delegate also records an identity hash in room_master_table, which a later open can compare
 * against. onOpen stores the opened database and starts the invalidation tracker that watches
 * `favourites`, and clearAllTables empties that table. favoritesDao builds the DAO lazily and
 * shares it with every caller of this instance.
 */
package com.melretro.data.favorites;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FavoritesDb_Impl extends FavoritesDb {
    /**
     * Volatile so the unsynchronized fast-path read in favoritesDao sees a fully constructed DAO
     * published by another thread.
     */
    public volatile FavoritesDao_Impl favoritesDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate carries schema version 6. The first hash string passed to RoomOpenHelper
        // must stay equal to the value createAllTables writes into room_master_table.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(databaseConfiguration.context, databaseConfiguration.name, new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(6) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The NOT NULL flags and column types here must match the expected map in
                // onValidateSchema. If only one side is changed, validation fails on the next
                // open.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `favourites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL, `name` TEXT NOT NULL, `brand_name` TEXT NOT NULL, `image_url` TEXT, `on_sale` TEXT, `display_price` TEXT NOT NULL, `product_price` REAL NOT NULL, `deposit_price` INTEGER NOT NULL, `display_unit` TEXT NOT NULL, `deposit_label_long` TEXT, `deposit_label` TEXT, `was_price_display` TEXT, `comparison_price_display` TEXT, `random_weight_type` INTEGER, `selling_size` TEXT, `display_par_weight` TEXT, `product_availability_status` TEXT NOT NULL, `shopping_list_marked_done` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `energy_class_image` INTEGER, `energy_class` TEXT, `energy_class_content_description` TEXT, `additional_info` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row for this id, so running the statement again
                // replaces the stored hash instead of failing on the primary key.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bfc32c5ceee5575fe2aec932aa96e6dd')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only `favourites` is dropped; room_master_table stays. Callbacks hear of the
                // destructive migration after the drop has run.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `favourites`");
                // mCallbacks may be null when no callbacks were registered, so each loop in this
                // delegate is guarded.
                List callbacks = FavoritesDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List callbacks = FavoritesDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is assigned first, so it is in place before the invalidation
                // tracker is initialised and before any callback's onOpen runs.
                FavoritesDb_Impl.this.mDatabase = supportSQLiteDatabase;
                FavoritesDb_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List callbacks = FavoritesDb_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs before migrations; it removes FTS sync triggers so that migration steps do
                // not operate on them.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each Column gives name, type, not-null flag, primary-key position, default value
                // and created-from. id is the only column with key position 1. Nullability mirrors
                // the CREATE statement: image_url, with no NOT NULL there, is false here.
                HashMap hashMap = new HashMap(24);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
                hashMap.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, (String) null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String) null, 1));
                hashMap.put("brand_name", new TableInfo.Column("brand_name", "TEXT", true, 0, (String) null, 1));
                hashMap.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, (String) null, 1));
                hashMap.put("on_sale", new TableInfo.Column("on_sale", "TEXT", false, 0, (String) null, 1));
                hashMap.put("display_price", new TableInfo.Column("display_price", "TEXT", true, 0, (String) null, 1));
                hashMap.put("product_price", new TableInfo.Column("product_price", "REAL", true, 0, (String) null, 1));
                hashMap.put("deposit_price", new TableInfo.Column("deposit_price", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("display_unit", new TableInfo.Column("display_unit", "TEXT", true, 0, (String) null, 1));
                hashMap.put("deposit_label_long", new TableInfo.Column("deposit_label_long", "TEXT", false, 0, (String) null, 1));
                hashMap.put("deposit_label", new TableInfo.Column("deposit_label", "TEXT", false, 0, (String) null, 1));
                hashMap.put("was_price_display", new TableInfo.Column("was_price_display", "TEXT", false, 0, (String) null, 1));
                hashMap.put("comparison_price_display", new TableInfo.Column("comparison_price_display", "TEXT", false, 0, (String) null, 1));
                hashMap.put("random_weight_type", new TableInfo.Column("random_weight_type", "INTEGER", false, 0, (String) null, 1));
                hashMap.put("selling_size", new TableInfo.Column("selling_size", "TEXT", false, 0, (String) null, 1));
                hashMap.put("display_par_weight", new TableInfo.Column("display_par_weight", "TEXT", false, 0, (String) null, 1));
                hashMap.put("product_availability_status", new TableInfo.Column("product_availability_status", "TEXT", true, 0, (String) null, 1));
                hashMap.put("shopping_list_marked_done", new TableInfo.Column("shopping_list_marked_done", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("energy_class_image", new TableInfo.Column("energy_class_image", "INTEGER", false, 0, (String) null, 1));
                hashMap.put("energy_class", new TableInfo.Column("energy_class", "TEXT", false, 0, (String) null, 1));
                hashMap.put("energy_class_content_description", new TableInfo.Column("energy_class_content_description", "TEXT", false, 0, (String) null, 1));
                hashMap.put("additional_info", new TableInfo.Column("additional_info", "TEXT", false, 0, (String) null, 1));
                // The two empty sets mean the table is expected to have no foreign keys and no
                // indices.
                TableInfo tableInfo = new TableInfo("favourites", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "favourites");
                // The whole table description is compared. Any difference, such as quantity
                // becoming nullable in the live database, makes the result invalid.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, (String) null);
                }
                // On mismatch, the message prints the expected and the found table descriptions so
                // they can be compared side by side.
                return new RoomOpenHelper.ValidationResult(false, "favourites(com.melretro.data.favorites.FavoriteProduct).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "bfc32c5ceee5575fe2aec932aa96e6dd", "5460665878d42a6f497e378e9c3d3b2d"), false, false));
    }

    @Override
    public final void clearAllTables() {
        // Fails fast when called on the main thread, since the delete and the VACUUM below are
        // blocking database work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `favourites`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws, so the transaction is always ended. The checkpoint
            // cursor is closed at once because only the side effect is wanted.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If clearAllTables runs within an outer
            // transaction, endTransaction leaves it open, and the VACUUM is skipped.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are registered; `favourites` is the only table whose
        // changes are tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "favourites");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // A fresh empty list: this database declares no automatic migrations, so no specs are
        // needed either.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // FavoritesDao is listed with an empty list, meaning the DAO requires no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(FavoritesDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final FavoritesDao favoritesDao() {
        FavoritesDao_Impl favoritesDao_Impl;
        // Fast path without locking once the DAO exists.
        if (this.favoritesDao != null) {
            return this.favoritesDao;
        }
        // The null check is repeated under the lock, so two threads that both missed the fast path
        // still create only one DAO.
        synchronized (this) {
            if (this.favoritesDao == null) {
                this.favoritesDao = new FavoritesDao_Impl(this);
            }
            // The DAO is copied to a local inside the lock and returned from there, so the field
            // is not read again after the lock is released.
            favoritesDao_Impl = this.favoritesDao;
        }
        return favoritesDao_Impl;
    }
}

/*
 * Holds the favourites Room database type and the chain of schema steps that carry an existing
 * `favourites` table from version 1 to version 6. Each Migration only appends columns with ALTER
 * TABLE, so rows already stored are kept and receive the column default or NULL. Room runs the
 * migration whose start version matches the stored one and then the next in turn, so a database at
 * version 2 goes through Migration2To3 up to Migration5To6 in order.
 */
package com.melretro.data.favorites

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class FavoritesDb : RoomDatabase() {
    abstract fun favoritesDao(): FavoritesDao

    companion object {
        @Volatile
        var instance: FavoritesDb? = null

        val MIGRATION_1_2 = Migration1To2()
        val MIGRATION_2_3 = Migration2To3()
        val MIGRATION_3_4 = Migration3To4()
        val MIGRATION_4_5 = Migration4To5()
        val MIGRATION_5_6 = Migration5To6()
    }

    /**
     * SQLite only accepts ADD COLUMN with NOT NULL when a default is given, so each required
     * column carries one. Old rows get '' for the display price and unit,
     * 'shopping_list_available_product' for availability, 0 for marked done and 1 for quantity.
     */
    class Migration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `on_sale` TEXT")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `display_price` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `display_unit` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `deposit_label_long` TEXT")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `deposit_label` TEXT")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `was_price_display` TEXT")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `comparison_price_display` TEXT")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `random_weight_type` INTEGER")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `selling_size` TEXT")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `display_par_weight` TEXT")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `product_availability_status` TEXT NOT NULL DEFAULT 'shopping_list_available_product'")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `shopping_list_marked_done` INTEGER NOT NULL DEFAULT(0)")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `quantity` INTEGER NOT NULL DEFAULT(1)")
        }
    }

    class Migration2To3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `energy_class_image` INTEGER")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `energy_class_content_description` TEXT")
        }
    }

    class Migration3To4 : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `additional_info` TEXT")
        }
    }

    class Migration4To5 : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Rows that already exist get 0.0 and 0 for these prices until they are written again.
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `product_price` REAL NOT NULL DEFAULT 0.0")
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `deposit_price` INTEGER NOT NULL DEFAULT 0")
        }
    }

    class Migration5To6 : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `favourites` ADD COLUMN `energy_class` TEXT")
        }
    }
}

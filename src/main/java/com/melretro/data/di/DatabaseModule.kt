/*
 * Gives Hilt one Room database, stored in favorites.db, with five chained schema migrations.
 */
package com.melretro.data.di

import android.content.Context
import androidx.room.Room
import com.melretro.data.favorites.FavoritesDb
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Room runs the migration steps in sequence from the stored version up to the current one, and
     * fails to open the database if a step is missing. also then puts the built database in
     * FavoritesDb.instance once this provider has run.
     */
    @Provides
    @Singleton
    fun provideFavoritesDb(@ApplicationContext context: Context): FavoritesDb =
        Room.databaseBuilder(context, FavoritesDb::class.java, "favorites.db")
            .addMigrations(
                FavoritesDb.MIGRATION_1_2,
                FavoritesDb.MIGRATION_2_3,
                FavoritesDb.MIGRATION_3_4,
                FavoritesDb.MIGRATION_4_5,
                FavoritesDb.MIGRATION_5_6,
            )
            .build()
            .also { FavoritesDb.instance = it }
}

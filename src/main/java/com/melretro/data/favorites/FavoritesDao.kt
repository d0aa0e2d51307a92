/*
 * Declares synchronous read-all, insert, update and delete operations on the favourites table.
 */
package com.melretro.data.favorites

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FavoritesDao {
    @Query("SELECT * FROM favourites ORDER BY id")
    fun getAll(): List<FavoriteProduct>

    /**
     * A row with the same id is replaced, and the row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(product: FavoriteProduct): Long

    @Update
    fun update(product: FavoriteProduct): Int

    @Delete
    fun delete(product: FavoriteProduct): Int
}

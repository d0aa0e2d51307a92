/*
 * Describes one saved favourite as a Room row. Each property maps to the snake_case column named
 * in its ColumnInfo, and FavoritesDao_Impl binds and reads them in this declared order. Non-null
 * properties must always hold a value, while nullable ones may be stored as SQL NULL. Prices are
 * kept both as display strings and as a Double product price and a Long deposit price.
 */
package com.melretro.data.favorites

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 marks an unsaved row: insert turns it into a new SQLite id, and update and
 * delete find rows by id alone. shopping_list_marked_done is stored as 1 or 0.
 */
@Entity(tableName = "favourites")
data class FavoriteProduct(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "sku") val sku: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "brand_name") val brandName: String,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "on_sale") val onSale: String?,
    @ColumnInfo(name = "display_price") val displayPrice: String,
    @ColumnInfo(name = "product_price") val productPrice: Double,
    @ColumnInfo(name = "deposit_price") val depositPrice: Long,
    @ColumnInfo(name = "display_unit") val displayUnit: String,
    @ColumnInfo(name = "deposit_label_long") val depositLabelLong: String?,
    @ColumnInfo(name = "deposit_label") val depositLabel: String?,
    @ColumnInfo(name = "was_price_display") val wasPriceDisplay: String?,
    @ColumnInfo(name = "comparison_price_display") val comparisonPriceDisplay: String?,
    @ColumnInfo(name = "random_weight_type") val randomWeightType: Int?,
    @ColumnInfo(name = "selling_size") val sellingSize: String?,
    @ColumnInfo(name = "display_par_weight") val displayParWeight: String?,
    @ColumnInfo(name = "product_availability_status") val productAvailabilityStatus: String,
    @ColumnInfo(name = "shopping_list_marked_done") val shoppingListMarkedDone: Boolean,
    @ColumnInfo(name = "quantity") val quantity: Int,
    @ColumnInfo(name = "energy_class_image") val energyClassImage: Int?,
    @ColumnInfo(name = "energy_class") val energyClass: String?,
    @ColumnInfo(name = "energy_class_content_description") val energyClassContentDescription: String?,
    @ColumnInfo(name = "additional_info") val additionalInfo: String?,
)

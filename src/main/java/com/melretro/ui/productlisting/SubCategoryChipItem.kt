package com.melretro.ui.productlisting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds one subcategory chip's name, category key and active flag, as a Parcelable.
 */
@Parcelize
data class SubCategoryChipItem(
    val name: String,
    val categoryKey: String,
    val isActive: Boolean
) : Parcelable

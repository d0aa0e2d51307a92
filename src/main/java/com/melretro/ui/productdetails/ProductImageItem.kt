package com.melretro.ui.productdetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Carries one image URL and its maximum width and height as a Parcelable.
 */
@Parcelize
data class ProductImageItem(
    val imageUrl: String,
    val maxWidth: Int,
    val maxHeight: Int,
) : Parcelable

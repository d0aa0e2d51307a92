/*
 * Parcelable pair of a screen title and product ids, storable in a Bundle.
 */
package com.melretro.ui.detailedlisting.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailedListingArguments(
    val screenTitle: String,
    val productIds: List<String>,
) : Parcelable

/*
 * Parcelable merchant record, so it can travel in Bundles; coordinates, distance and stock info
 * may be null.
 */
package com.melretro.ui.merchant.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.melretro.data.merchant.model.MerchantType
import stock.StockAvailabilityInfo

@Parcelize
data class Merchant(
    val id: String,
    val address: String,
    val latitude: Double?,
    val longitude: Double?,
    val city: String,
    val countryIsoCode: String,
    val regionIsoCode: String,
    val zipCode: String,
    val type: MerchantType,
    val distance: String?,
    val stockAvailabilityInfo: StockAvailabilityInfo?
): Parcelable {
    /**
     * Rebuilt on each read, for example "1 Main St", "Springfield", "IL", "62701" gives "1 Main
     * St,\nSpringfield, IL 62701".
     */
    val formattedAddress get() = "$address,\n$city, $regionIsoCode $zipCode"
}

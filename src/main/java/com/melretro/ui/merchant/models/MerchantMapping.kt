/*
 * Maps the API's store and stock answers to the UI's Merchant. It first builds a MerchantDto, then
 * copies its fields together with a distance or a stock value. Entries without an address or id
 * become null, so callers can drop them with mapNotNull. Missing text fields become empty strings.
 */
package com.melretro.ui.merchant.models

import com.melretro.data.dto.MerchantDataDto
import com.melretro.data.merchant.model.MerchantDto
import com.melretro.data.merchant.model.MerchantType
import com.melretro.data.stockinfo.model.StockDataDto
import stock.StockAvailabilityInfo

fun MerchantDto.toMerchant(distance: String? = null, stock: StockAvailabilityInfo? = null) =
    Merchant(id, address, latitude, longitude, city, countryIsoCode, regionIsoCode, zipCode, type, distance, stock)

/** A store of a search answer, for [type] of service; null without id or address. */
fun MerchantDataDto.toMerchant(type: MerchantType): Merchant? {
    // The id ?: return null inside the argument list returns null from the whole function.
    val a = address ?: return null
    return MerchantDto(id ?: return null, a.address.orEmpty(), a.latitude, a.longitude, a.city.orEmpty(),
        a.countryIsoCode.orEmpty(), a.regionIsoCode.orEmpty(), a.zipCode.orEmpty(), type).toMerchant(distance)
}

/** A service point of a product's stock answer, with its availability. */
fun StockDataDto.toMerchant(): Merchant? {
    val a = address ?: return null
    // Stock answers always map to the PICKUP type. A traffic light value, when present, is wrapped
    // in StockAvailabilityInfo.
    return MerchantDto(servicePointReference ?: return null, a.address1.orEmpty(), a.latitude, a.longitude, a.city.orEmpty(),
        a.countryIsoCode.orEmpty(), a.regionIsoCode.orEmpty(), a.zipCode.orEmpty(), MerchantType.PICKUP)
        .toMerchant(stock = availabilityTrafficLight?.let { StockAvailabilityInfo(it) })
}

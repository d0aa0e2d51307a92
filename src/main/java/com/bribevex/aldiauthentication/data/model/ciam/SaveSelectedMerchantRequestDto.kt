/*
 * Request body that nests a CiamFavouriteStoreDto under CIAM_Favorite_Store__r, so the store ID
 * serializes one object level deeper.
 */
package com.bribevex.aldiauthentication.data.model.ciam

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SaveSelectedMerchantRequestDto(

    @Json(name = "CIAM_Favorite_Store__r")
    val ciamFavouriteStoreDto: CiamFavouriteStoreDto
)

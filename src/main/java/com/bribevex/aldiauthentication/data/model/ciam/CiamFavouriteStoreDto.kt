/*
 * Carries a single store ID, which a generated Moshi adapter reads and writes under the
 * CORE_External_Store_ID__c key.
 */
package com.bribevex.aldiauthentication.data.model.ciam

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CiamFavouriteStoreDto(

    @Json(name = "CORE_External_Store_ID__c")
    val coreStoreId: String
)

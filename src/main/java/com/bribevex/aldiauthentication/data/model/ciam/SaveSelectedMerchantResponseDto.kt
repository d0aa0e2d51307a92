/*
 * Reads the single required boolean success flag from a response body through a generated Moshi
 * adapter.
 */
package com.bribevex.aldiauthentication.data.model.ciam

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SaveSelectedMerchantResponseDto(

    @Json(name = "success")
    val success: Boolean
)

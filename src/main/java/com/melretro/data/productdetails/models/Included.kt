/*
 * Open base type carrying the IncludedType value read from "type".
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Included(@Json(name = "type") val type: IncludedType)

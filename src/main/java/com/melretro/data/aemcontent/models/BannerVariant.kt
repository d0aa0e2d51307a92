/*
 * Moshi's @Json names map the JSON strings info, warning, error and success to these constants.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json

enum class BannerVariant {
    @Json(name = "info") INFO,
    @Json(name = "warning") WARNING,
    @Json(name = "error") ERROR,
    @Json(name = "success") SUCCESS,
}

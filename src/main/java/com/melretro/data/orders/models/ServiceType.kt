/*
 * Order service kinds, which Moshi reads and writes under their lowercase @Json names.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.Json

enum class ServiceType {
    @Json(name = "pickup") PICKUP,
    @Json(name = "curbside") CURBSIDE,
    @Json(name = "delivery") DELIVERY,
}

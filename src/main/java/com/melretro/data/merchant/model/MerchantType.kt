/*
 * Merchant service kinds, each paired with the string used on the wire.
 */
package com.melretro.data.merchant.model

/**
 * The merchant's kind of service; [text] is its wire value.
 */
enum class MerchantType(val text: String) {
    PICKUP("pickup"),
    CURBSIDE("curbside"),
    DELIVERY("delivery");

    companion object {
        /**
         * Exact, case-sensitive match over the constants, so "Pickup" or any unknown text gives
         * null.
         */
        fun fromString(s: String): MerchantType? = entries.firstOrNull { it.text == s }
    }
}

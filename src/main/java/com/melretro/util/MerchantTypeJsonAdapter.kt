/*
 * Converts MerchantType to and from its JSON string form, passing a JSON null through as a null
 * value.
 */
package com.melretro.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.melretro.data.merchant.model.MerchantType

internal class MerchantTypeJsonAdapter : JsonAdapter<MerchantType>() {
    @FromJson
    override fun fromJson(reader: JsonReader): MerchantType? {
        // Peeking leaves the token unread, so a null is consumed on its own and any other token
        // goes through nextString.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> {
                reader.nextNull<Unit>()

                null
            }

            else -> MerchantType.fromString(reader.nextString())
        }
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        merchantType: MerchantType?,
    ) {
        // A null merchantType writes a null JSON value.
        writer.value(merchantType?.text)
    }
}

/*
 * Reads and writes OrderDetailsResponseDto with Moshi and requires a non-null "data" object, which
 * Moshi's adapter for OrderDetailsDataDto handles. Parsing holds the value in a local while
 * looping over keys, then checks it after the object closes. Unknown keys are skipped.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDetailsResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailsResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<OrderDetailsDataDto> =
        moshi.adapter(OrderDetailsDataDto::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): OrderDetailsResponseDto {
        var data: OrderDetailsDataDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, with the reader's path in the
                    // exception, rather than waiting for the missing-property check.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached when the key never appeared; for example {"meta":{}} throws because data stays
        // null.
        val dataValue = data ?: throw Util.missingProperty("data_", "data", reader)
        return OrderDetailsResponseDto(data = dataValue)
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailsResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailsResponseDto)"
}

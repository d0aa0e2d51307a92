/*
 * Converts OrdersResponseDto to and from JSON with Moshi, and both "meta" and "data" are required.
 * The list adapter is built from a parameterized List<OrderDto> type, so each element is read
 * through Moshi's adapter for OrderDto. fromJson rejects an explicit null at once and a missing
 * key after the object closes. Unknown keys are skipped.
 */
package com.melretro.data.orders.models

import com.melretro.data.pagination.Meta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrdersResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "data")
    private val metaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java, emptySet(), "meta")
    /**
     * newParameterizedType keeps the element type, which the List class alone would lose at
     * runtime through erasure.
     */
    private val dataAdapter: JsonAdapter<List<OrderDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderDto::class.java),
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): OrdersResponseDto {
        var meta: Meta? = null
        var data: List<OrderDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
                // An empty array yields an empty list and passes; only null or absence fails.
                1 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // meta is checked before data, so when both keys are absent the error names meta.
        return OrdersResponseDto(
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrdersResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrdersResponseDto)"
}

/*
 * Converts ProductImageDto to and from a JSON object whose one known key is externalUrlLarge.
 * fromJson skips every other key, so an empty or unrelated object decodes to a DTO with a null
 * URL. toJson writes that single key every time.
 */
package com.melretro.data.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductImageDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductImageDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "externalUrlLarge"
    )

    private val externalUrlLargeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "externalUrlLarge")

    override fun fromJson(reader: JsonReader): ProductImageDto {
        var externalUrlLarge: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> externalUrlLarge = externalUrlLargeAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are dropped together with their values, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ProductImageDto(
            externalUrlLarge = externalUrlLarge
        )
    }

    /**
     * A null DTO is rejected here rather than written as JSON null; only the URL inside it may be
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductImageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("externalUrlLarge")
        externalUrlLargeAdapter.toJson(writer, value_.externalUrlLarge)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductImageDto)"
}

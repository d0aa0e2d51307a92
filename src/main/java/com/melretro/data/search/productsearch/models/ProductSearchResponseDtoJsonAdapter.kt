/*
 * Reads and writes ProductSearchResponseDto as a JSON object with two required keys. fromJson
 * fills one nullable local per key by its options index, skips any other key, and throws after
 * closing the object if either key was missing. toJson writes data first, then meta.
 */
package com.melretro.data.search.productsearch.models

import com.melretro.data.productdetails.models.ProductDataDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductSearchResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductSearchResponseDto>() {

    /**
     * Index 0 is data and index 1 is meta, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    /**
     * The list element type is given explicitly so Moshi builds a ProductDataDto adapter for each
     * item; an empty JSON array passes and yields an empty list.
     */
    private val listOfProductDataDtoAdapter = moshi.adapter<List<ProductDataDto>>(
        Types.newParameterizedType(List::class.java, ProductDataDto::class.java),
        emptySet(),
        "data"
    )

    private val metaAdapter = moshi.adapter<Meta>(
        Meta::class.java,
        emptySet(),
        "meta"
    )

    override fun toString() = "GeneratedJsonAdapter(" + "ProductSearchResponseDto" + ")"

    override fun fromJson(reader: JsonReader): ProductSearchResponseDto {
        reader.beginObject()
        var data: List<ProductDataDto>? = null
        var meta: Meta? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors for this field use data_ as the Kotlin-side label, while the JSON key
                // stays data.
                0 ->
                    data = listOfProductDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )

                1 ->
                    meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "meta",
                        "meta",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are missing, the data check runs first, so the error reports data_.
        return ProductSearchResponseDto(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    /**
     * A null value is refused; wrap the adapter with nullSafe to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ProductSearchResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfProductDataDtoAdapter.toJson(writer, value.data)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}

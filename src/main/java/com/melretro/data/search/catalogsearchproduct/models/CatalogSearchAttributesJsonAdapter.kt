/*
 * Reads and writes a CatalogSearchAttributes as a JSON object whose one required key,
 * "attributes", holds a nested object decoded by the Moshi adapter for CatalogSearchDetailsDto.
 * fromJson ignores any other key and keeps the last "attributes" value if the key repeats. It
 * throws when that value is JSON null or the key is missing. toJson wraps the details back under
 * "attributes". The nested adapter is looked up once in the constructor.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CatalogSearchAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogSearchAttributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    private val catalogSearchDetailsDtoAdapter: JsonAdapter<CatalogSearchDetailsDto> =
        moshi.adapter(
            CatalogSearchDetailsDto::class.java,
            emptySet(),
            "attributes"
        )

    override fun fromJson(reader: JsonReader): CatalogSearchAttributes {
        var attributes: CatalogSearchDetailsDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attributes = catalogSearchDetailsDtoAdapter.fromJson(reader)
                    // An explicit null fails here, before the rest of the object is read.
                    if (attributes == null) {
                        throw Util.unexpectedNull("attributes", "attributes", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails only after endObject, so {} throws here rather than in the loop.
        return CatalogSearchAttributes(
            attributes ?: throw Util.missingProperty(
                "attributes",
                "attributes",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CatalogSearchAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        catalogSearchDetailsDtoAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("CatalogSearchAttributes").append(')')
        }

}

/*
 * Converts CatalogSearchResponseDto to and from JSON using one list adapter obtained from Moshi at
 * construction. fromJson reads the single data key and ignores any others. It fails if data is
 * null or absent. toJson writes the list back under the same key.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class CatalogSearchResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CatalogSearchResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfAttributesAdapter: JsonAdapter<List<CatalogSearchAttributes>> =
        moshi.adapter<List<CatalogSearchAttributes>>(Types.newParameterizedType(List::class.java,
            CatalogSearchAttributes::class.java), emptySet(), "data")

    public override fun fromJson(reader: JsonReader): CatalogSearchResponseDto {
        var data_: List<CatalogSearchAttributes>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null list throws here, during the loop. An empty array is accepted and
                // gives an empty list.
                0 -> data_ = listOfAttributesAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with data_ still null means the key never appeared.
        return CatalogSearchResponseDto(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Throws on a null DTO; use nullSafe() to write null.
     */
    public override fun toJson(writer: JsonWriter, value_: CatalogSearchResponseDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfAttributesAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 46 is exactly the length of the finished label.
     */
    public override fun toString(): String = buildString(46) {
                append("GeneratedJsonAdapter(").append("CatalogSearchResponseDto").append(')')
            }
}

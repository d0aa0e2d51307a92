/*
 * Reads and writes MerchantByIdDto for Moshi. fromJson walks one object, matching id and
 * attributes by index and skipping other keys. Both fields are optional, so an empty object {}
 * yields a DTO with two nulls. toJson always writes both names and passes nulls through to the
 * field adapters.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantByIdDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantByIdDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

    private val idAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * The nested object is parsed by whatever adapter Moshi resolves for AttributesByIdDto, looked
     * up once here.
     */
    private val attributesAdapter: JsonAdapter<AttributesByIdDto?> =
        moshi.adapter<AttributesByIdDto?>(AttributesByIdDto::class.java, emptySet(),
            "attributes")

    override fun fromJson(reader: JsonReader): MerchantByIdDto {
        reader.beginObject()

        var id: String? = null
        var attributes: AttributesByIdDto? = null
        // No field is required, so the loop ends without any missing-property check.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> attributes = attributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantByIdDto(
            id = id,
            attributes = attributes
        )
    }

    override fun toJson(writer: JsonWriter, value_: MerchantByIdDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The output order is fixed as id then attributes, whatever the order of the input.
        idAdapter.toJson(writer, value_.id)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MerchantByIdDto").append(')')
    }
}

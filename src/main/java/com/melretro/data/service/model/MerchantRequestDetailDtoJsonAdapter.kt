/*
 * Converts MerchantRequestDetailDto to and from JSON, with the attributes property stored under
 * the key "attributes". Both keys are required. fromJson throws as soon as either value is JSON
 * null, and again after the object closes if either key never appeared. The attributes object is
 * parsed by the adapter Moshi supplies for MerchantRequestAttributesDto, whose fields are all
 * optional, so {"type":"x","attributes":{}} is valid input.
 */
package com.melretro.data.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantRequestDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantRequestDetailDto>() {

    /**
     * Index 0 is "type" and index 1 is "attributes"; the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "attributes"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val attributesAdapter: JsonAdapter<MerchantRequestAttributesDto> = moshi.adapter(
        MerchantRequestAttributesDto::class.java,
        emptySet(),
        "merchantRequestAttributesDto"
    )

    public override fun fromJson(reader: JsonReader): MerchantRequestDetailDto {
        reader.beginObject()
        var type: String? = null
        var attributes: MerchantRequestAttributesDto? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                // The error names both the Kotlin property merchantRequestAttributesDto and the
                // JSON key attributes, because the two differ.
                1 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "merchantRequestAttributesDto", "attributes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"type":"x"} the loop ends with attributes still null, so construction throws a
        // missing-property exception for merchantRequestAttributesDto.
        return MerchantRequestDetailDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            merchantRequestAttributesDto = attributes ?: throw Util.missingProperty(
                "merchantRequestAttributesDto", "attributes", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MerchantRequestDetailDto?) {
        // Null input throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.merchantRequestAttributesDto)
        writer.endObject()
    }

    /**
     * 46 = 21, plus 24 for the class name, plus 1.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("MerchantRequestDetailDto")
        append(')')
    }
}

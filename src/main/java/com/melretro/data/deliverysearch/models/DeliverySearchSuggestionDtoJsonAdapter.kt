/*
 * Converts DeliverySearchSuggestionDto to and from a JSON object with one required "attributes"
 * object, and hands that object to the adapter Moshi returns for
 * DeliverySearchSuggestionsAttributesDto. fromJson records the value while scanning names and
 * checks for its presence only after endObject. Unknown properties before or after it are skipped
 * either way.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused", "ArrayInDataClass", "RemoveRedundantQualifierName",
    "UnusedImport"
)
class DeliverySearchSuggestionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliverySearchSuggestionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    private val attributesAdapter: JsonAdapter<DeliverySearchSuggestionsAttributesDto> =
        moshi.adapter(DeliverySearchSuggestionsAttributesDto::class.java, emptySet(),
            "deliverySearchSuggestionsAttributesDto")

    override fun fromJson(reader: JsonReader): DeliverySearchSuggestionDto {
        reader.beginObject()
        var attributes: DeliverySearchSuggestionsAttributesDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws a JsonDataException immediately, rather than leaving the
                // local null for the missing-property check below.
                0 -> attributes = attributesAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("deliverySearchSuggestionsAttributesDto", "attributes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If attributes is still null at this point, the key never appeared, and the
        // missing-property error is raised.
        return DeliverySearchSuggestionDto(
            deliverySearchSuggestionsAttributesDto = attributes ?: throw
                Util.missingProperty("deliverySearchSuggestionsAttributesDto", "attributes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliverySearchSuggestionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.deliverySearchSuggestionsAttributesDto)
        writer.endObject()
    }

    /**
     * 49 matches the length of the string: 21 prefix characters, 27 for the type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DeliverySearchSuggestionDto").append(')')
    }
}

/*
 * Converts between DeliverySearchSuggestionsAttributesDto and JSON objects with one known key,
 * addressSuggestions. The list under that key is handled by a List<AddressSuggestionDto> adapter,
 * which the constructor obtains once from the Moshi instance. fromJson reads the whole object
 * before it checks that the list was present. toJson writes the same key back.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DeliverySearchSuggestionsAttributesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliverySearchSuggestionsAttributesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("addressSuggestions")

    private val listAdapter: JsonAdapter<List<AddressSuggestionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AddressSuggestionDto::class.java),
            emptySet(), "addressSuggestionsDto")

    override fun fromJson(reader: JsonReader): DeliverySearchSuggestionsAttributesDto {
        var addressSuggestionsDto: List<AddressSuggestionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns the index of the matched name in options, so branch 0 means
                // addressSuggestions. A later duplicate key overwrites the earlier value. A null
                // result, as for {"addressSuggestions": null}, fails here with the
                // JsonDataException from Util.unexpectedNull.
                0 -> addressSuggestionsDto = listAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("addressSuggestionsDto", "addressSuggestions", reader)
                -1 -> {
                    // Unknown keys give -1. Both the name and its value must be skipped so that
                    // the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so an object with no addressSuggestions key, such as
        // {}, is fully consumed before Util.missingProperty raises the error.
        return DeliverySearchSuggestionsAttributesDto(
            addressSuggestionsDto = addressSuggestionsDto ?: throw
            Util.missingProperty("addressSuggestionsDto", "addressSuggestions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliverySearchSuggestionsAttributesDto?):
        Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressSuggestions")
        listAdapter.toJson(writer, value_.addressSuggestionsDto)
        writer.endObject()
    }

    /**
     * The capacity 60 is the exact length of the built string: 21 characters for
     * GeneratedJsonAdapter(, 38 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("DeliverySearchSuggestionsAttributesDto")
                .append(')')
        }
}

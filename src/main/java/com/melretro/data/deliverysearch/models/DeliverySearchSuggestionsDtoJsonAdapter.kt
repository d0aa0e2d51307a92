/*
 * Reads and writes DeliverySearchSuggestionsDto as an object whose only known key is "data". The
 * array under that key goes to a List<DeliverySearchSuggestionDto> adapter that the constructor
 * resolves once. Parsing walks every key, keeps the last "data" value and checks that the list is
 * present only after the object is closed.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DeliverySearchSuggestionsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliverySearchSuggestionsDto>() {
    /**
     * Index 0 in this table is the only name fromJson acts on. A new key needs both a new entry
     * here and a matching when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listAdapter: JsonAdapter<List<DeliverySearchSuggestionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DeliverySearchSuggestionDto::class.java),
            emptySet(), "deliverySearchSuggestionsDto")

    override fun fromJson(reader: JsonReader): DeliverySearchSuggestionsDto {
        var deliverySearchSuggestionsDto: List<DeliverySearchSuggestionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result for data is rejected at once rather than left for the missing-key
                // check. The error therefore reports a bad value, not an absent key.
                0 -> deliverySearchSuggestionsDto = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliverySearchSuggestionsDto", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} or an object with only unknown keys reaches this point with a null list and fails
        // through Util.missingProperty.
        return DeliverySearchSuggestionsDto(
            deliverySearchSuggestionsDto = deliverySearchSuggestionsDto ?: throw
            Util.missingProperty("deliverySearchSuggestionsDto", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliverySearchSuggestionsDto?): Unit {
        // Null is refused before beginObject, so nothing is written for it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value_.deliverySearchSuggestionsDto)
        writer.endObject()
    }

    /**
     * 50 = 21 for the prefix + 28 for the class name + 1 for ')'.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("DeliverySearchSuggestionsDto").append(')')
        }
}

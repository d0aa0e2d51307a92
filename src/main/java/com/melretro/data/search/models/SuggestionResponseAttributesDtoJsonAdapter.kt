/*
 * Converts between a JSON object and SuggestionResponseAttributesDto using Moshi. The options
 * table maps the JSON keys "completion" and "catalogSearchSuggestionsProductOfferResults" to
 * indexes 0 and 1. fromJson matches each key it reads to one of those indexes and fills a local
 * variable, passing each list to an element adapter that the constructor builds once from the
 * given Moshi. Both properties are required, so an explicit JSON null or a missing key throws.
 * toJson writes both keys in a fixed order.
 */
package com.melretro.data.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuggestionResponseAttributesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestionResponseAttributesDto>() {
    /**
     * The position of each name here is the index that selectName returns, so reordering it
     * without changing the when branches in fromJson would store values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "completion",
            "catalogSearchSuggestionsProductOfferResults",
            )

    /**
     * The string "completions" is the Kotlin property name used when reporting problems; the JSON
     * key it reads is "completion", set in options.
     */
    private val completionsAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "completions",
            )

    private val suggestionsProductOffersAdapter: JsonAdapter<List<SuggestionProductOfferDto>> =
            moshi.adapter<List<SuggestionProductOfferDto>>(Types.newParameterizedType(List::class.java,
            SuggestionProductOfferDto::class.java),
            emptySet(), "suggestionsProductOffers",
            )

    override fun fromJson(reader: JsonReader): SuggestionResponseAttributesDto {
        var completions: List<String>? = null
        var suggestionsProductOffers: List<SuggestionProductOfferDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, naming both the property and the JSON key; if the key
                // appears twice, the later value replaces the earlier one.
                0 -> completions = completionsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("completions", "completion", reader)
                1 -> suggestionsProductOffers = suggestionsProductOffersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("suggestionsProductOffers",
                        "catalogSearchSuggestionsProductOfferResults", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Absent keys can only be detected after the whole object has been read, so a missing key
        // fails below with missingProperty rather than inside the loop.
        reader.endObject()
        return SuggestionResponseAttributesDto(
                completions = completions ?: throw Util.missingProperty("completions", "completion",
                reader),
                suggestionsProductOffers = suggestionsProductOffers ?: throw
                        Util.missingProperty("suggestionsProductOffers",
                        "catalogSearchSuggestionsProductOfferResults", reader)
                )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need nulls must use the
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: SuggestionResponseAttributesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completion")
        completionsAdapter.toJson(writer, value.completions)
        writer.name("catalogSearchSuggestionsProductOfferResults")
        suggestionsProductOffersAdapter.toJson(writer, value.suggestionsProductOffers)
        writer.endObject()
    }

    /**
     * The capacity 53 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 31
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("SuggestionResponseAttributesDto").append(')')
        }
}

/*
 * Converts SortDto to and from a JSON object using Moshi streaming calls. fromJson matches each
 * key against a fixed options table and passes its value to a child adapter that is resolved once
 * in the constructor. It builds the DTO only after the object closes, so every property is checked
 * both for an explicit null and for a missing key. toJson always writes all four keys in a fixed
 * order.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SortDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SortDto>() {

    /**
     * Order matters: selectName returns the index into this table, and the when branches in
     * fromJson depend on 0 to 3 mapping to these exact keys, so reordering the table alone would
     * send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sortParamNames",
        "sortParamLocalizedNames",
        "currentSortParam",
        "currentSortOrder"
    )

    /**
     * Types builds the parameterized List<String> type because a class literal alone would lose
     * the element type.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "sortParameterNames"
    )

    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "sortParameterLocalizedNames"
    )

    /**
     * Shared by currentSortParameter and currentSortOrder, although it is named after the first.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currentSortParameter"
    )

    /**
     * The locals start as null, so after the loop a null means the key never appeared; a key whose
     * value is JSON null has already thrown inside the loop.
     */
    public override fun fromJson(reader: JsonReader): SortDto {
        reader.beginObject()
        var sortParameterNames: List<String>? = null
        var sortParameterLocalizedNames: Map<String, String>? = null
        var currentSortParameter: String? = null
        var currentSortOrder: String? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when(reader.selectName(options)) {
                0 -> sortParameterNames = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sortParameterNames", "sortParamNames", reader)
                1 -> sortParameterLocalizedNames = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sortParameterLocalizedNames", "sortParamLocalizedNames", reader)
                2 -> currentSortParameter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currentSortParameter", "currentSortParam", reader)
                3 -> currentSortOrder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currentSortOrder", "currentSortOrder", reader)
                -1 -> {
                    // On -1, selectName has not consumed the unknown name, so both the name and
                    // its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"sortParamNames":[]} the loop ends with three nulls, and the arguments,
        // evaluated in order, throw first for sortParamLocalizedNames, naming both the Kotlin
        // property and the JSON key.
        return SortDto(
            sortParameterNames = sortParameterNames ?: throw Util.missingProperty(
                "sortParameterNames", "sortParamNames", reader),
            sortParameterLocalizedNames = sortParameterLocalizedNames ?:
                    throw Util.missingProperty("sortParameterLocalizedNames",
                        "sortParamLocalizedNames", reader),
            currentSortParameter = currentSortParameter ?: throw Util.missingProperty(
                "currentSortParameter", "currentSortParam", reader),
            currentSortOrder = currentSortOrder ?: throw Util.missingProperty("currentSortOrder",
                "currentSortOrder", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SortDto?) {
        // Rejects null instead of writing JSON null; callers that need null output wrap the
        // adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sortParamNames")
        listAdapter.toJson(writer, value_.sortParameterNames)
        writer.name("sortParamLocalizedNames")
        mapAdapter.toJson(writer, value_.sortParameterLocalizedNames)
        writer.name("currentSortParam")
        stringAdapter.toJson(writer, value_.currentSortParameter)
        writer.name("currentSortOrder")
        stringAdapter.toJson(writer, value_.currentSortOrder)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 7 for
     * "SortDto" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("SortDto")
        append(')')
    }
}

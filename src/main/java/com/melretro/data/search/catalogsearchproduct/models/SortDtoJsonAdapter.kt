/*
 * Converts between SortDto and a JSON object with four required keys: a string list, a
 * string-to-string map and two strings. fromJson records each value as its key appears, in any
 * order, and skips unknown keys. It builds the SortDto only after endObject, and any key that is
 * still null is then reported as missing. Error messages carry both the Kotlin property name and
 * the JSON key, such as sortParameterNames and sortParamNames. toJson writes the four keys in a
 * fixed order.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SortDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SortDto>() {

    /**
     * The positions here are the indices selectName returns and the when branches match: 0
     * sortParamNames, 1 sortParamLocalizedNames, 2 currentSortParam, 3 currentSortOrder. Inserting
     * a key in the middle shifts every later branch.
     */
    private val options = JsonReader.Options.of("sortParamNames",
                                                "sortParamLocalizedNames",
                                                "currentSortParam",
                                                "currentSortOrder")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sortParameterNames"
    )

    /**
     * Reads a JSON object whose keys and values are strings into a Map<String, String>.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "sortParameterLocalizedNames"
    )

    /**
     * Shared by currentSortParam and currentSortOrder; the name passed here does not tie it to one
     * field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currentSortParameter")

    override fun fromJson(reader: JsonReader): SortDto {
        var sortParameterNames: List<String>? = null
        var sortParameterLocalizedNames: Map<String, String>? = null
        var currentSortParameter: String? = null
        var currentSortOrder: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value replaces the earlier one.
                0 -> sortParameterNames =
                    listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortParameterNames",
                                                                                      "sortParamNames",
                                                                                      reader)

                // An explicit null for any of the four keys throws here, inside the loop, while a
                // missing key is only detected after endObject.
                1 -> sortParameterLocalizedNames = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sortParameterLocalizedNames",
                    "sortParamLocalizedNames",
                    reader
                )

                2 -> currentSortParameter =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentSortParameter",
                                                                                "currentSortParam",
                                                                                reader)

                3 -> currentSortOrder =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentSortOrder",
                                                                                "currentSortOrder",
                                                                                reader)

                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped first and then its whole value, including nested objects and arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, an object holding only "sortParamNames" and "currentSortParam" reaches here
        // with sortParameterLocalizedNames null. The first elvis that fails is that one, so it
        // throws a missing-property error for that field.
        return SortDto(sortParameterNames ?: throw Util.missingProperty("sortParameterNames",
                                                                        "sortParamNames",
                                                                        reader),
                       sortParameterLocalizedNames ?: throw Util.missingProperty("sortParameterLocalizedNames",
                                                                                 "sortParamLocalizedNames",
                                                                                 reader),
                       currentSortParameter ?: throw Util.missingProperty("currentSortParameter",
                                                                          "currentSortParam",
                                                                          reader),
                       currentSortOrder ?: throw Util.missingProperty("currentSortOrder",
                                                                      "currentSortOrder",
                                                                      reader))
    }

    override fun toJson(writer: JsonWriter, value: SortDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()

            writer.name("sortParamNames")
            listOfStringAdapter.toJson(writer, value.sortParameterNames)

            writer.name("sortParamLocalizedNames")
            mapAdapter.toJson(writer, value.sortParameterLocalizedNames)

            writer.name("currentSortParam")
            stringAdapter.toJson(writer, value.currentSortParameter)

            writer.name("currentSortOrder")
            stringAdapter.toJson(writer, value.currentSortOrder)

            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SortDto)"
    }
}

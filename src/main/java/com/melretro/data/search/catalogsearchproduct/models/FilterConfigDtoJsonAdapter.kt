/*
 * Converts JSON objects to and from FilterConfigDto. fromJson scans keys in any order, skips
 * unknown ones, and builds the object after the closing brace, throwing if either key is missing
 * or null. toJson writes both keys in a fixed order.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FilterConfigDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterConfigDto>() {

    /**
     * Position 0 and 1 here are the indices matched in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "parameterName",
        "isMultiValued",
    )

    private val parameterNameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "parameterName",
    )

    /**
     * The key is "isMultiValued"; a payload using "isMultiValue", as Config does, falls into the
     * skip branch and then fails as missing.
     */
    private val isMultiValuedAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isMultiValued",
    )

    override fun fromJson(reader: JsonReader): FilterConfigDto {
        var parameterName: String? = null
        var isMultiValued: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys give -1 and are skipped with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> parameterName = parameterNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parameterName", "parameterName", reader)
                1 -> isMultiValued = isMultiValuedAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMultiValued", "isMultiValued", reader)
            }
        }
        reader.endObject()

        // Both fields must have been read. For example, {"parameterName":"size"} alone throws for
        // isMultiValued.
        return FilterConfigDto(
            parameterName = parameterName ?: throw Util.missingProperty("parameterName", "parameterName", reader),
            isMultiValued = isMultiValued ?: throw Util.missingProperty("isMultiValued", "isMultiValued", reader),
        )
    }

    /**
     * Null input throws; wrap with nullSafe to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: FilterConfigDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parameterName")
        parameterNameAdapter.toJson(writer, value_.parameterName)
        writer.name("isMultiValued")
        isMultiValuedAdapter.toJson(writer, value_.isMultiValued)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(FilterConfigDto)") }
    }
}

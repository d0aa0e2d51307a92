/*
 * Reads and writes FilterConfigDto as a JSON object with required parameterName and isMultiValued
 * keys. fromJson scans the keys in any order, skips unknown ones, then rejects the object if
 * either key never appeared. toJson writes the two keys in that order.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FilterConfigDto>() {
    /**
     * parameterName is index 0 and isMultiValued is index 1 in the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("parameterName", "isMultiValued")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "parameterName")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isMultiValued")

    override fun fromJson(reader: JsonReader): FilterConfigDto {
        reader.beginObject()
        var bool: Boolean? = null
        var parameterName: String? = null
        // A repeated key replaces the earlier value, so the last occurrence is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    parameterName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "parameterName", "parameterName",
                        reader
                    )
                }

                1 -> {
                    // A null result for the flag fails here instead of meaning false.
                    bool = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMultiValued",
                        "isMultiValued", reader
                    )
                }
            }
        }
        reader.endObject()
        var parameterName2 = parameterName
        // For input {"isMultiValued":true} this check fails first, naming parameterName.
        if (parameterName2 == null) {
            throw Util.missingProperty("parameterName", "parameterName", reader)
        }
        var bool2 = bool
        if (bool2 == null) {
            throw Util.missingProperty("isMultiValued", "isMultiValued", reader)
        }
        return FilterConfigDto(parameterName2,bool2)
    }

    override fun toJson(writer: JsonWriter, value: FilterConfigDto?) {
        // Null is refused rather than written; wrap the adapter with nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parameterName")
        stringAdapter.toJson(writer, value.parameterName)
        writer.name("isMultiValued")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.isMultiValued))
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterConfigDto)"
    }

}

/*
 * Converts FilterValue to and from JSON with Moshi. fromJson collects the five keys into nullable
 * locals and then fails if key, label or docCount is missing. isSelected and children stay null
 * when absent. children is read through a List adapter of FilterValue, so it parses nested entries
 * with the same rules, to whatever depth the JSON has. toJson writes the five keys back in the
 * order it reads them.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterValue>() {
    /**
     * The position of each name must match the branch number in fromJson's when. For example,
     * "docCount" is index 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key", "label", "docCount", "isSelected", "children"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "key"
    )

    /**
     * Requests the primitive int type, so docCount is a required number rather than an optional
     * one.
     */
    private val docCountAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "docCount"
    )

    /**
     * Requests the boxed Boolean type, so a JSON null for isSelected can come back as a Kotlin
     * null.
     */
    private val isSelectedAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isSelected"
    )

    /**
     * Its element type is FilterValue itself, so this adapter decodes the nested children objects
     * with the same rules.
     */
    private val childrenAdapter: JsonAdapter<List<FilterValue>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FilterValue::class.java), emptySet(), "children"
    )

    override fun fromJson(reader: JsonReader): FilterValue {
        var key: String? = null
        var label: String? = null
        // docCount is held as a nullable Int only so that "not yet seen" can be told apart from a
        // real value such as 0.
        var docCount: Int? = null
        var isSelected: Boolean? = null
        var children: List<FilterValue>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // key and label share stringAdapter. A JSON null for either one throws
                    // immediately.
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "key",
                            "key",
                            reader
                        )
                }

                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "label",
                            "label",
                            reader
                        )
                }

                2 -> {
                    docCount =
                        docCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "docCount",
                            "docCount",
                            reader
                        )
                }

                3 -> {
                    // A missing key and an explicit null both leave isSelected null.
                    isSelected = isSelectedAdapter.fromJson(reader)
                }

                4 -> {
                    // Both a missing key and a JSON null give null children, not an empty list.
                    children = childrenAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown names are not consumed by selectName, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here. The optional fields pass through as they
        // are.
        return FilterValue(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            docCount = docCount ?: throw Util.missingProperty("docCount", "docCount", reader),
            isSelected = isSelected,
            children = children
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterValue?) {
        // Refuses null; nullable use needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("docCount")
        docCountAdapter.toJson(writer, value_.docCount)

        writer.name("isSelected")
        isSelectedAdapter.toJson(writer, value_.isSelected)

        writer.name("children")
        childrenAdapter.toJson(writer, value_.children)

        writer.endObject()
    }

    /**
     * The capacity of 33 equals 21 characters plus the 12 of "FilterValue)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("FilterValue)")
    }
}

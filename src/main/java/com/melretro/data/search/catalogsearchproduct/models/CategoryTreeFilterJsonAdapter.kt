/*
 * Converts JSON objects to and from CategoryTreeFilter, a recursive type whose children field
 * holds more CategoryTreeFilter nodes. fromJson reads keys in any order into nullable locals,
 * skips unknown keys, and only builds the node once the object is closed, so every one of the five
 * keys must be present and non-null. toJson writes the same five keys in a fixed order. Nested
 * children go through a list adapter taken from the same Moshi instance, so each level of the tree
 * is read and written through Moshi's adapter for the element type.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CategoryTreeFilterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryTreeFilter>() {

    /**
     * selectName returns the position of the matched key in this list, and the when branches in
     * fromJson hard-code those positions, so adding or reordering keys here means renumbering the
     * branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "docCount",
        "categoryKey",
        "isSelected",
        "children",
    )

    /**
     * Used for both name and categoryKey, because both are plain Strings with no qualifiers.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val docCountAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "docCount",
    )

    private val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isSelected",
    )

    /**
     * Builds a List<CategoryTreeFilter> adapter so a children array of any depth is decoded
     * element by element.
     */
    private val childrenAdapter: JsonAdapter<List<CategoryTreeFilter>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CategoryTreeFilter::class.java),
        emptySet(),
        "children",
    )

    override fun fromJson(reader: JsonReader): CategoryTreeFilter {
        var name: String? = null
        var docCount: Int? = null
        var categoryKey: String? = null
        var isSelected: Boolean? = null
        var children: List<CategoryTreeFilter>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options; skipping both name and value keeps the reader in
            // step for the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once with the field and key names, rather than
                // being treated like an absent key.
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> docCount = docCountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("docCount", "docCount", reader)
                2 -> categoryKey = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryKey", "categoryKey", reader)
                3 -> isSelected = isSelectedAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                4 -> children = childrenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("children", "children", reader)
            }
        }
        reader.endObject()

        // Fields are checked in argument order. For example, {"name":"A","docCount":3} throws for
        // categoryKey first, because name and docCount are set. Duplicate keys simply keep the
        // last value read.
        return CategoryTreeFilter(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            docCount = docCount ?: throw Util.missingProperty("docCount", "docCount", reader),
            categoryKey = categoryKey ?: throw Util.missingProperty("categoryKey", "categoryKey", reader),
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected", reader),
            children = children ?: throw Util.missingProperty("children", "children", reader),
        )
    }

    /**
     * Only non-null values are written; callers needing null output must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CategoryTreeFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("docCount")
        docCountAdapter.toJson(writer, value_.docCount)
        writer.name("categoryKey")
        nameAdapter.toJson(writer, value_.categoryKey)
        writer.name("isSelected")
        isSelectedAdapter.toJson(writer, value_.isSelected)
        writer.name("children")
        // Writes nested nodes through the list adapter, so the output mirrors the whole tree.
        childrenAdapter.toJson(writer, value_.children)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(CategoryTreeFilter)") }
    }
}

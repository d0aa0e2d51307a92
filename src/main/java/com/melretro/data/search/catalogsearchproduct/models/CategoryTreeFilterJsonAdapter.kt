package com.melretro.data.search.catalogsearchproduct.models

import np.JsonAdapter
import np.JsonReader
import np.JsonWriter
import np.Moshi
import np.Types
import pp.Util

internal class CategoryTreeFilterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryTreeFilter>() {

    /**
     * Each key's position in this list is the index that the when-branches in fromJson match on,
     * so reordering keys here without renumbering the branches would assign values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "docCount",
        "categoryKey",
        "isSelected",
        "children",
    )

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
     * The children list uses this same adapter type recursively, so a nested tree is parsed to any
     * depth. An empty array is accepted, but a null is rejected.
     */
    private val childrenAdapter: JsonAdapter<List<CategoryTreeFilter>> = moshi.adapter(
        Types.d(List::class.java, CategoryTreeFilter::class.java),
        emptySet(),
        "children",
    )

    override fun fromJson(reader: JsonReader): CategoryTreeFilter {
        var name: String? = null
        var docCount: Int? = null
        var categoryKey: String? = null
        var isSelected: Boolean? = null
        var children: List<CategoryTreeFilter>? = null

        reader.b()
        while (reader.K()) {
            when (reader.s0(options)) {
                -1 -> {
                    reader.u0()
                    reader.w0()
                }
                // An explicit JSON null for a present key throws at once; an absent key is caught
                // only after the object closes.
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.n("name", "name", reader)
                1 -> docCount = docCountAdapter.fromJson(reader)
                    ?: throw Util.n("docCount", "docCount", reader)
                // categoryKey is also a non-null String, so it reuses nameAdapter instead of
                // needing an adapter of its own.
                2 -> categoryKey = nameAdapter.fromJson(reader)
                    ?: throw Util.n("categoryKey", "categoryKey", reader)
                3 -> isSelected = isSelectedAdapter.fromJson(reader)
                    ?: throw Util.n("isSelected", "isSelected", reader)
                4 -> children = childrenAdapter.fromJson(reader)
                    ?: throw Util.n("children", "children", reader)
            }
        }
        reader.C()

        // Every field is required. If any key never appeared, construction throws, naming the
        // first missing field in this order.
        return CategoryTreeFilter(
            name = name ?: throw Util.h("name", "name", reader),
            docCount = docCount ?: throw Util.h("docCount", "docCount", reader),
            categoryKey = categoryKey ?: throw Util.h("categoryKey", "categoryKey", reader),
            isSelected = isSelected ?: throw Util.h("isSelected", "isSelected", reader),
            children = children ?: throw Util.h("children", "children", reader),
        )
    }

    /**
     * Writes all five fields in a fixed order. A null value is refused, so nullable use must go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CategoryTreeFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.L("name")
        nameAdapter.toJson(writer, value_.name)
        writer.L("docCount")
        docCountAdapter.toJson(writer, value_.docCount)
        writer.L("categoryKey")
        nameAdapter.toJson(writer, value_.categoryKey)
        writer.L("isSelected")
        isSelectedAdapter.toJson(writer, value_.isSelected)
        writer.L("children")
        childrenAdapter.toJson(writer, value_.children)
        writer.J()
    }

    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(CategoryTreeFilter)") }
    }
}

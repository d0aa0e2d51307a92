/*
 * Converts between a JSON object and Category with Moshi. fromJson collects fields into locals as
 * keys arrive in any order and skips keys it does not know. Only after the closing brace does it
 * check that id and name were seen. toJson rejects a null Category and writes all three keys. One
 * String adapter serves both id and name, while urlSlugText may stay null.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
    /**
     * Positions here are the when branches in fromJson: 0 is id, 1 is name and 2 is urlSlugText.
     * Reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "urlSlugText")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val urlSlugTextAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "urlSlugText")

    override fun fromJson(reader: JsonReader): Category {
        var id: String? = null
        var name: String? = null
        var urlSlugText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. A null read here throws at once,
                // before the missing-key check is reached.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> urlSlugText = urlSlugTextAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Category(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                urlSlugText = urlSlugText
        )
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.name("urlSlugText")
        urlSlugTextAdapter.toJson(writer, value.urlSlugText)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }
}

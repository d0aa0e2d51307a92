/*
 * Maps Link.CuratedPlp to a JSON object with the keys "url" and "localPath"; "url" fills the
 * contentUrl property. One string delegate serves both fields. Both keys must be present and
 * non-null, or JsonDataException names the property together with its JSON key.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Link_CuratedPlpJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Link.CuratedPlp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "localPath")
    /**
     * Shared by both properties; fromJson turns any null it returns into an error instead of
     * storing it.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "contentUrl",
    )

    override fun fromJson(reader: JsonReader): Link.CuratedPlp {
        reader.beginObject()
        var contentUrl: String? = null
        var localPath: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Both branches throw on a JSON null. The nullable locals stay null only while
                // their key has not been seen.
                0 -> contentUrl = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentUrl", "url", reader)
                1 -> localPath = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("localPath", "localPath", reader)
            }
        }
        reader.endObject()
        // Example: {"url":"x"} reads without error, then throws missingProperty for contentUrl's
        // sibling, reported as localPath with key "localPath".
        return Link.CuratedPlp(
            contentUrl = contentUrl ?: throw Util.missingProperty("contentUrl", "url", reader),
            localPath = localPath ?: throw Util.missingProperty("localPath", "localPath", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Link.CuratedPlp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written as "url", not "contentUrl", so the output reads back through
        // fromJson.
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.contentUrl)
        writer.name("localPath")
        nullableStringAdapter.toJson(writer, value.localPath)
        writer.endObject()
    }

    /**
     * 37 = 21 for the prefix + 15 for "Link.CuratedPlp" + 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("Link.CuratedPlp").append(')') }
}

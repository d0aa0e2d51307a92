/*
 * Reads and writes LinkItemDto as a JSON object with the keys "link" and "linkTitle". The link
 * value goes through whatever adapter Moshi returns for Link, so that adapter decides which Link
 * variant comes back. The title is read as a plain string. Both keys are required and may not be
 * null, and each failure raises a JsonDataException.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkItemDto>() {
    /**
     * Positions 0 and 1 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "link",
        "linkTitle",
    )

    private val linkAdapter: JsonAdapter<Link> = moshi.adapter(
        Link::class.java,
        emptySet(),
        "link",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "linkTitle",
    )

    override fun fromJson(reader: JsonReader): LinkItemDto {
        reader.beginObject()
        var link: Link? = null
        var linkTitle: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null link or title throws at once, before the rest of the object is read. A
                // missing key is caught only after endObject.
                0 -> link = linkAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
                1 -> linkTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("linkTitle", "linkTitle", reader)
            }
        }
        reader.endObject()
        // Example: {"linkTitle":"Help"} reads without error, then throws missingProperty for
        // "link" because that local is still null.
        return LinkItemDto(
            link = link ?: throw Util.missingProperty("link", "link", reader),
            linkTitle = linkTitle ?: throw Util.missingProperty("linkTitle", "linkTitle", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkItemDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        // The writer sees whatever shape the Link adapter emits for the value's variant.
        linkAdapter.toJson(writer, value.link)
        writer.name("linkTitle")
        stringAdapter.toJson(writer, value.linkTitle)
        writer.endObject()
    }

    /**
     * 33 = 21 for "GeneratedJsonAdapter(" + 11 for "LinkItemDto" + 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LinkItemDto").append(')') }
}

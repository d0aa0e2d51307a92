/*
 * Converts OverlayBoxTeaserDto to and from JSON with Moshi. fromJson scans the object once, sends
 * each recognised key by its index in the options table to a per-type adapter, and parks the value
 * in a local nullable. After endObject it checks the five required fields and passes the five
 * optional ones through as found. toJson writes all ten keys in a fixed order with the same
 * adapters, so reading and writing share one key spelling per field.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OverlayBoxTeaserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayBoxTeaserDto>() {
    /**
     * The index of each key is its branch number in fromJson. The key "pretitle" is the JSON
     * spelling of preTitle, so this table and toJson must both keep it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type", "title",
            "pretitle", "description", "overlayPosition", "links", "image", ":mboxName",
            "teaserVariant")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isValid")

    /**
     * Shared by type, title and overlayPosition, which all reject null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Shared by four nullable fields: preTitle, description, mboxName and teaserVariant.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "preTitle")

    /**
     * Built from a parameterized List of LinkItemDto so Moshi can find the element adapter; a null
     * links value is accepted.
     */
    private val listAdapter: JsonAdapter<List<LinkItemDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LinkItemDto::class.java),
            emptySet(), "links")

    private val imageAdapter: JsonAdapter<ImageDto> = moshi.adapter(ImageDto::class.java,
            emptySet(), "image")

    public override fun toString(): String = "GeneratedJsonAdapter(OverlayBoxTeaserDto)"

    public override fun fromJson(reader: JsonReader): OverlayBoxTeaserDto {
        var isValid: Boolean? = null
        var type: String? = null
        var title: String? = null
        var preTitle: String? = null
        var description: String? = null
        var overlayPosition: String? = null
        var links: List<LinkItemDto>? = null
        var image: ImageDto? = null
        var mboxName: String? = null
        var teaserVariant: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped along with its value; a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid",
                        ":isValid", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        ":type", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                // Optional strings are stored as read, so an explicit null and an absent key both
                // end as null.
                3 -> preTitle = nullableStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> overlayPosition = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("overlayPosition", "overlayPosition", reader)
                6 -> links = listAdapter.fromJson(reader)
                // A null image fails here immediately, while an absent one fails only in the
                // constructor call below.
                7 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                8 -> mboxName = nullableStringAdapter.fromJson(reader)
                9 -> teaserVariant = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked in argument order. Input holding only :isValid, :type, title
        // and image therefore throws for the missing overlayPosition.
        return OverlayBoxTeaserDto(
                isValid = isValid ?: throw Util.missingProperty("isValid", ":isValid", reader),
                type = type ?: throw Util.missingProperty("type", ":type", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                preTitle = preTitle,
                description = description,
                overlayPosition = overlayPosition ?: throw Util.missingProperty("overlayPosition",
                        "overlayPosition", reader),
                links = links,
                image = image ?: throw Util.missingProperty("image", "image", reader),
                mboxName = mboxName,
                teaserVariant = teaserVariant
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OverlayBoxTeaserDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(":isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.name(":type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // Writes the lowercase key, so the output reads back through the same options table.
        writer.name("pretitle")
        nullableStringAdapter.toJson(writer, value_.preTitle)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("overlayPosition")
        stringAdapter.toJson(writer, value_.overlayPosition)
        writer.name("links")
        // Null links or optional strings still go through their adapters, so whether such a key
        // appears with null depends on the writer's serializeNulls setting.
        listAdapter.toJson(writer, value_.links)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name(":mboxName")
        nullableStringAdapter.toJson(writer, value_.mboxName)
        writer.name("teaserVariant")
        nullableStringAdapter.toJson(writer, value_.teaserVariant)
        writer.endObject()
    }
}

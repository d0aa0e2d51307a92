/*
 * Converts SuperBannerTeaserDto to and from a JSON object with eight keys, matched by index
 * against options. fromJson holds each value in a nullable local, so keys may arrive in any order.
 * It builds the object only after endObject, so required fields are checked once the whole object
 * has been consumed. Strings go through two String adapters that differ only in declared
 * nullability. Image and link go through Moshi's ImageDto and LinkItemDto adapters. toJson writes
 * all eight keys in declaration order.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuperBannerTeaserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SuperBannerTeaserDto>() {

    /**
     * The indexes here must match the when branches in fromJson: 0 is title, 5 is ":mboxName" and
     * 7 is teaserVariant. Reordering this list without the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "description", "backgroundColorValue", "textColorValue",
        "image", ":mboxName", "link", "teaserVariant",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The third argument only labels lookup errors, so this one adapter also reads and writes
     * textColorValue.
     */
    private val colorAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColorValue")

    private val imageAdapter: JsonAdapter<ImageDto> = moshi.adapter(ImageDto::class.java, emptySet(), "image")

    private val linkAdapter: JsonAdapter<LinkItemDto> = moshi.adapter(LinkItemDto::class.java, emptySet(), "link")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SuperBannerTeaserDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SuperBannerTeaserDto {
        var title: String? = null
        var description: String? = null
        var backgroundColorValue: String? = null
        var textColorValue: String? = null
        var image: ImageDto? = null
        var mboxName: String? = null
        var link: LinkItemDto? = null
        var teaserVariant: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent key both leave the optional fields null, so the two
                // cases cannot be told apart afterwards.
                0 -> title = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                // A null color fails at once and names the property. A repeated key simply
                // overwrites, so {"textColorValue":"a","textColorValue":"b"} keeps "b".
                2 -> backgroundColorValue = colorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backgroundColorValue", "backgroundColorValue", reader)

                3 -> textColorValue = colorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("textColorValue", "textColorValue", reader)

                4 -> image = imageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)

                5 -> mboxName = stringAdapter.fromJson(reader)
                6 -> link = linkAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)

                7 -> teaserVariant = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key is consumed along with its whole value, nested objects
                    // included, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor order, so an object lacking both image and
        // link reports image.
        return SuperBannerTeaserDto(
            title = title,
            description = description,
            backgroundColorValue = backgroundColorValue
                ?: throw Util.missingProperty("backgroundColorValue", "backgroundColorValue", reader),
            textColorValue = textColorValue ?: throw Util.missingProperty("textColorValue", "textColorValue", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            mboxName = mboxName,
            link = link ?: throw Util.missingProperty("link", "link", reader),
            teaserVariant = teaserVariant,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuperBannerTeaserDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("backgroundColorValue")
        colorAdapter.toJson(writer, value_.backgroundColorValue)
        writer.name("textColorValue")
        colorAdapter.toJson(writer, value_.textColorValue)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name(":mboxName")
        // When an optional value is null, the key is dropped unless serializeNulls is set on the
        // writer.
        stringAdapter.toJson(writer, value_.mboxName)
        writer.name("link")
        linkAdapter.toJson(writer, value_.link)
        writer.name("teaserVariant")
        stringAdapter.toJson(writer, value_.teaserVariant)
        writer.endObject()
    }
}

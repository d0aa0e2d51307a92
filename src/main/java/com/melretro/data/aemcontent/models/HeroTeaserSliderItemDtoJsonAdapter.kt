/*
 * Converts HeroTeaserSliderItemDto to and from JSON with Moshi. fromJson matches each key against
 * options, decodes the value into a local and skips unknown keys. It builds the item only after
 * the object closes, so image and textColorMode must be present and non-null, while the four
 * optional fields default to null. toJson writes all six keys in option order and refuses a null
 * item.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class HeroTeaserSliderItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HeroTeaserSliderItemDto>() {
    /**
     * Indices 0 to 5 are what the when branches in fromJson test; for example, "textColorMode" is
     * 4, so the list and the branches must change together.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "description",
            "image",
            "link",
            "textColorMode",
            "teaserVariant",
        )

    /**
     * Nullable; it serves title, description and teaserVariant, while textColorMode uses
     * textColorModeAdapter.
     */
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "title",
        )

    val imageDtoAdapter: JsonAdapter<ImageDto> =
        moshi.adapter<ImageDto>(
            ImageDto::class.java,
            emptySet(),
            "image",
        )

    val linkItemDtoAdapter: JsonAdapter<LinkItemDto?> =
        moshi.adapter<LinkItemDto?>(
            LinkItemDto::class.java,
            emptySet(),
            "link",
        )

    val textColorModeAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "textColorMode",
        )

    override fun fromJson(reader: JsonReader): HeroTeaserSliderItemDto {
        // Locals stay null until their key is read, so after the loop null marks an absent key; a
        // repeated key keeps its last value.
        var title: String? = null
        var description: String? = null
        var image: ImageDto? = null
        var link: LinkItemDto? = null
        var textColorMode: String? = null
        var teaserVariant: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)

                1 -> description = stringAdapter.fromJson(reader)

                // image is required: "image": null throws unexpectedNull here, and an absent
                // "image" key throws missingProperty when the item is built.
                2 ->
                    image = imageDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)

                3 -> link = linkItemDtoAdapter.fromJson(reader)

                4 ->
                    textColorMode = textColorModeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("textColorMode", "textColorMode", reader)

                5 -> teaserVariant = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeroTeaserSliderItemDto(
            title = title,
            description = description,
            image = image ?: throw Util.missingProperty("image", "image", reader),
            link = link,
            textColorMode =
                textColorMode
                    ?: throw Util.missingProperty(
                        "textColorMode",
                        "textColorMode",
                        reader,
                    ),
            teaserVariant = teaserVariant,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HeroTeaserSliderItemDto?,
    ) {
        // Null items are refused; a caller wraps this adapter with nullSafe() to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null title, description, link or teaserVariant values go to the writer, whose
        // serializeNulls setting decides whether they appear.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        imageDtoAdapter.toJson(writer, value_.image)
        writer.name("link")
        linkItemDtoAdapter.toJson(writer, value_.link)
        writer.name("textColorMode")
        textColorModeAdapter.toJson(writer, value_.textColorMode)
        writer.name("teaserVariant")
        stringAdapter.toJson(writer, value_.teaserVariant)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HeroTeaserSliderItemDto)"
    }
}

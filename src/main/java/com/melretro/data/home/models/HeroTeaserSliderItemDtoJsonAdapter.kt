/*
 * Converts HeroTeaserSliderItemDto to and from a JSON object with five keys named exactly like its
 * properties. Adapters for strings, ImageDto and LinkItemDto come from Moshi once at construction
 * and are reused on every call. fromJson collects values in nullable locals while scanning keys in
 * any order, then builds the DTO. toJson writes all five keys in declaration order.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 *
 *
 *This class provides a JSON adapter for the model of class type HeroTeaserSliderItemDto.
 */
class HeroTeaserSliderItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HeroTeaserSliderItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "image", "link", "textColorMode")

    /**
     * Shared by title and description. Its result is stored without a null check, so those two
     * accept JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val imageAdapter: JsonAdapter<ImageDto> = moshi.adapter(ImageDto::class.java, emptySet(),
            "image")

    private val linkItemAdapter: JsonAdapter<LinkItemDto> = moshi.adapter(LinkItemDto::class.java,
            emptySet(), "link")

    private val textColorModeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "textColorMode")

    /**
     * Only image and textColorMode are enforced. For {"image":{...},"textColorMode":"a"}, the
     * result has title, description and link all null. A missing image throws missingProperty, and
     * an explicit null image throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): HeroTeaserSliderItemDto {
        var title: String? = null
        var description: String? = null
        var image: ImageDto? = null
        var link: LinkItemDto? = null
        var textColorMode: String? = null

        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                }
                2 -> {
                    image = imageAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)

                }
                3 -> {
                    link = linkItemAdapter.fromJson(reader)
                }
                4 -> {
                    textColorMode = textColorModeAdapter.fromJson(reader) ?: throw unexpectedNull("textColorMode",
                            "textColorMode", reader)

                }
            }
        }
        reader.endObject();
        return HeroTeaserSliderItemDto(
                title = title,
                description = description,
                image = image ?: throw missingProperty("image", "image", reader),
                link = link,
                textColorMode = textColorMode ?: throw missingProperty("textColorMode", "textColorMode",
                        reader)
        )
    }

    /**
     * A null DTO is rejected with an exception rather than written as JSON null, and the message
     * points callers to nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: HeroTeaserSliderItemDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("link")
        linkItemAdapter.toJson(writer, value.link)
        writer.name("textColorMode")
        textColorModeAdapter.toJson(writer, value.textColorMode)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the built text: 21 characters for "GeneratedJsonAdapter(", 23 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("HeroTeaserSliderItemDto").append(')') }
}

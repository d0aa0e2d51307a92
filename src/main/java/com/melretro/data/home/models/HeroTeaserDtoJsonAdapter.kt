/*
 * Converts HeroTeaserDto to and from a JSON object of nine keys, using child adapters built once
 * per instance. The String and Boolean adapters are shared by properties of the same type: three
 * fields go through mboxNameAdapter, two through textColorModeAdapter and two through
 * isValidAdapter. isValid, clickableTitle, textColorMode, type and image must be present and
 * non-null. mboxName, title, description and link have no checks and stay null when absent. toJson
 * emits every key in the same order as options.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeroTeaserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HeroTeaserDto>() {
    /**
     * Each entry's position is the index selectName returns. Reordering this list means
     * renumbering the when branches in fromJson to match (4 is clickableTile, 8 is link).
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        ":isValid",
        ":mboxName",
        "title",
        "description",
        "clickableTile",
        "textColorMode",
        ":type",
        "image",
        "link"
    )
    val isValidAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isValid")
    /**
     * Serves mboxName, title and description, all of them String fields read without a null check.
     */
    val mboxNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mboxName")
    /**
     * Serves both textColorMode and type, the two required String properties.
     */
    val textColorModeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "textColorMode")
    val imageAdapter: JsonAdapter<ImageDto> = moshi.adapter(ImageDto::class.java, emptySet(), "image")
    val linkAdapter: JsonAdapter<LinkItemDto> =
        moshi.adapter(LinkItemDto::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): HeroTeaserDto {
        var isValid: Boolean? = null
        var mboxName: String? = null
        var title: String? = null
        var description: String? = null
        var clickableTitle: Boolean? = null
        var textColorMode: String? = null
        var type: String? = null
        var image: ImageDto? = null
        var link: LinkItemDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: an object with only :isValid, clickableTile, textColorMode, :type and image
            // selects 0, 4, 5, 6 and 7. mboxName, title, description and link stay null, and the
            // object still builds.
            when (reader.selectName(options)) {
                0 -> {
                    isValid = isValidAdapter.fromJson(reader)
                    if (isValid == null) {
                        throw Util.unexpectedNull("isValid", ":isValid", reader)
                    }
                }
                // No null or missing-key check follows, so an absent key leaves mboxName null and
                // the constructor accepts it.
                1 -> mboxName = mboxNameAdapter.fromJson(reader)
                2 -> title = mboxNameAdapter.fromJson(reader)
                3 -> description = mboxNameAdapter.fromJson(reader)
                4 -> {
                    // Reuses the Boolean adapter. The error names both the property clickableTitle
                    // and the key clickableTile.
                    clickableTitle = isValidAdapter.fromJson(reader)
                    if (clickableTitle == null) {
                        throw Util.unexpectedNull(
                            "clickableTitle",
                            "clickableTile",
                            reader
                        )
                    }
                }
                5 -> {
                    textColorMode = textColorModeAdapter.fromJson(reader)
                    if (textColorMode == null) {
                        throw Util.unexpectedNull(
                            "textColorMode",
                            "textColorMode",
                            reader
                        )
                    }
                }
                6 -> {
                    type = textColorModeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", ":type", reader)
                    }
                }
                7 -> {
                    image = imageAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                // link is optional, and no check follows, so an absent key leaves it null.
                8 -> link = linkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped name first, then value, because selectName does not
                    // consume an unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the five required properties are checked here. The four nullable ones pass through
        // as null when absent.
        if (isValid == null) {
            throw Util.missingProperty("isValid", ":isValid", reader)
        }
        if (clickableTitle == null) {
            throw Util.missingProperty("clickableTitle", "clickableTile", reader)
        }
        if (textColorMode == null) {
            throw Util.missingProperty("textColorMode", "textColorMode", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", ":type", reader)
        }
        if (image == null) {
            throw Util.missingProperty("image", "image", reader)
        }
        // Named arguments keep each local bound to its own property, even though several were read
        // through one shared adapter.
        return HeroTeaserDto(
            isValid = isValid,
            mboxName = mboxName,
            title = title,
            description = description,
            clickableTitle = clickableTitle,
            textColorMode = textColorMode,
            type = type,
            image = image,
            link = link
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeroTeaserDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, independent of the order they were read
        // in.
        writer.beginObject()
        writer.name(":isValid")
        isValidAdapter.toJson(writer, value_.isValid)
        writer.name(":mboxName")
        mboxNameAdapter.toJson(writer, value_.mboxName)
        writer.name("title")
        mboxNameAdapter.toJson(writer, value_.title)
        writer.name("description")
        mboxNameAdapter.toJson(writer, value_.description)
        writer.name("clickableTile")
        isValidAdapter.toJson(writer, value_.clickableTitle)
        writer.name("textColorMode")
        textColorModeAdapter.toJson(writer, value_.textColorMode)
        writer.name(":type")
        textColorModeAdapter.toJson(writer, value_.type)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("link")
        linkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HeroTeaserDto)"
    }
}

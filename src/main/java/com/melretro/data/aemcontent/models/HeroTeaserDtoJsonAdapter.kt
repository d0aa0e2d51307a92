/*
 * Converts HeroTeaserDto to and from JSON with Moshi. fromJson walks the object once, matches each
 * key against options to get an index, and decodes the value into a local using the adapter held
 * for that field's type. It builds the data class only after the object closes, so a missing
 * required key is detected at the end. toJson writes all ten keys in one fixed order. The field
 * adapters are fetched from Moshi once, at construction, and fields of the same type share them.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class HeroTeaserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HeroTeaserDto>() {
    /**
     * Positions in this list are the indices that selectName returns and that the when branches in
     * fromJson test, so the list and the branches must change together; for example, "link" is 8.
     * The key "clickableTile" fills the property clickableTitle.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            ":isValid",
            ":mboxName",
            "title",
            "description",
            "clickableTile",
            "textColorMode",
            ":type",
            "image",
            "link",
            "teaserVariant",
        )

    /**
     * Shared by isValid and clickableTitle.
     */
    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "isValid",
        )

    /**
     * Shared by mboxName, title, description and teaserVariant, whose results are stored without a
     * null check, so a JSON null there simply leaves the field null.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "mboxName",
        )

    /**
     * Used for textColorMode and type; the callers turn a null result into an error.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "textColorMode",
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

    override fun fromJson(reader: JsonReader): HeroTeaserDto {
        // Each local starts as null, so after the loop null means the key never appeared; a
        // repeated key keeps its last value.
        var isValid: Boolean? = null
        var mboxName: String? = null
        var title: String? = null
        var description: String? = null
        var clickableTitle: Boolean? = null
        var textColorMode: String? = null
        var type: String? = null
        var image: ImageDto? = null
        var link: LinkItemDto? = null
        var teaserVariant: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key given as JSON null fails here with unexpectedNull. For example,
                // ":isValid": null throws at this point, while an absent ":isValid" is caught
                // later by missingProperty.
                0 ->
                    isValid = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isValid", ":isValid", reader)

                1 -> mboxName = nullableStringAdapter.fromJson(reader)

                2 -> title = nullableStringAdapter.fromJson(reader)

                3 -> description = nullableStringAdapter.fromJson(reader)

                4 ->
                    clickableTitle = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clickableTitle", "clickableTile", reader)

                5 ->
                    textColorMode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("textColorMode", "textColorMode", reader)

                6 ->
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", ":type", reader)

                7 ->
                    image = imageDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)

                8 -> link = linkItemDtoAdapter.fromJson(reader)

                9 -> teaserVariant = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value are skipped; for example, an extra "id": 5 is dropped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties still null here throw missingProperty; optional ones stay null.
        return HeroTeaserDto(
            isValid =
                isValid ?: throw Util.missingProperty(
                    "isValid",
                    ":isValid",
                    reader,
                ),
            mboxName = mboxName,
            title = title,
            description = description,
            clickableTitle =
                clickableTitle
                    ?: throw Util.missingProperty("clickableTitle", "clickableTile", reader),
            textColorMode =
                textColorMode
                    ?: throw Util.missingProperty("textColorMode", "textColorMode", reader),
            type =
                type ?: throw Util.missingProperty("type", ":type", reader),
            image =
                image ?: throw Util.missingProperty("image", "image", reader),
            link = link,
            teaserVariant = teaserVariant,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HeroTeaserDto?,
    ) {
        // This adapter never writes a null DTO itself; a caller that needs that wraps it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the same order as options. Optional fields are passed on even when null, and
        // the writer's serializeNulls setting decides whether those entries appear in the output.
        writer.beginObject()
        writer.name(":isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.name(":mboxName")
        nullableStringAdapter.toJson(writer, value_.mboxName)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("clickableTile")
        booleanAdapter.toJson(writer, value_.clickableTitle)
        writer.name("textColorMode")
        stringAdapter.toJson(writer, value_.textColorMode)
        writer.name(":type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("image")
        imageDtoAdapter.toJson(writer, value_.image)
        writer.name("link")
        linkItemDtoAdapter.toJson(writer, value_.link)
        writer.name("teaserVariant")
        nullableStringAdapter.toJson(writer, value_.teaserVariant)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HeroTeaserDto)"
    }
}

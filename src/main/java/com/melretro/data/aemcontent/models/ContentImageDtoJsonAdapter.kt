/*
 * Reads and writes ContentImageDto as a JSON object of six keys using Moshi's streaming API. Three
 * keys are required and three are optional. fromJson fills locals as keys arrive, in any order,
 * and builds the DTO once the object ends, throwing if a required key is missing. The nullable
 * String adapter named for mboxName serves both ":mboxName" and "imageVariant".
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentImageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentImageDto>() {
    /**
     * selectName returns the position in this list, so "imageVariant" gives 5; the when branches
     * below rely on that numbering.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(":isValid", ":mboxName", ":type", "image", "link", "imageVariant")

    private val isValidAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isValid")

    private val mboxNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mboxName")

    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val imageAdapter: JsonAdapter<ImageDto> =
        moshi.adapter(ImageDto::class.java, emptySet(), "image")

    /**
     * Results from this adapter are assigned without a null check, since link is optional.
     */
    private val linkAdapter: JsonAdapter<Link?> =
        moshi.adapter(Link::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): ContentImageDto {
        var isValid: Boolean? = null
        var mboxName: String? = null
        var type: String? = null
        var image: ImageDto? = null
        var link: Link? = null
        var imageVariant: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Placing the -1 branch first does not change matching, because each index selects
            // exactly one branch.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    isValid = isValidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isValid", ":isValid", reader,
                    )
                1 ->
                    mboxName = mboxNameAdapter.fromJson(reader)
                2 ->
                    type =
                        typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type", ":type", reader,
                        )
                3 ->
                    image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "image", "image", reader,
                    )
                4 ->
                    link = linkAdapter.fromJson(reader)
                // imageVariant is read with the same nullable String adapter as ":mboxName", so a
                // JSON null is kept as null.
                5 ->
                    imageVariant = mboxNameAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Example: {":isValid":true,":type":"t","image":{...}} builds a DTO with mboxName, link
        // and imageVariant all null; dropping "image" throws a missing-property error instead.
        return ContentImageDto(
            isValid = isValid ?: throw Util.missingProperty("isValid", ":isValid", reader),
            mboxName = mboxName,
            type = type ?: throw Util.missingProperty("type", ":type", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            link = link,
            imageVariant = imageVariant,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ContentImageDto?,
    ) {
        // Only a non-null DTO can be serialised; writing null requires nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name(":isValid")
        isValidAdapter.toJson(writer, value.isValid)

        // Optional fields are written even when null, and the writer decides whether a null member
        // is emitted.
        writer.name(":mboxName")
        mboxNameAdapter.toJson(writer, value.mboxName)

        writer.name(":type")
        typeAdapter.toJson(writer, value.type)

        writer.name("image")
        imageAdapter.toJson(writer, value.image)

        writer.name("link")
        linkAdapter.toJson(writer, value.link)

        writer.name("imageVariant")
        mboxNameAdapter.toJson(writer, value.imageVariant)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentImageDto)"
}

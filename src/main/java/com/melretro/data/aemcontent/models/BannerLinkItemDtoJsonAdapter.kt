/*
 * Maps BannerLinkItemDto to and from JSON with Moshi's streaming reader and writer. Each of the
 * four keys has its own adapter, fetched once from Moshi. The two optional keys accept null or
 * absence, and the two required ones throw on either. Unknown keys are skipped, so extra fields in
 * the input are tolerated.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerLinkItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerLinkItemDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(":isValid", ":type", "buttonType", "link")

    /**
     * The boxed Boolean type is requested so that a JSON null can be read into the nullable
     * isValid instead of failing.
     */
    private val isValidAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isValid")

    private val typeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val buttonTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "buttonType")

    private val linkAdapter: JsonAdapter<Link> =
        moshi.adapter(Link::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): BannerLinkItemDto {
        var isValid: Boolean? = null
        var type: String? = null
        var buttonType: String? = null
        var link: Link? = null

        reader.beginObject()

        // Example: for {"buttonType":"x","foo":1,"link":{...}}, "foo" gets index -1, so its name
        // and value are skipped, and isValid and type stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isValid = isValidAdapter.fromJson(reader)

                1 -> type = typeAdapter.fromJson(reader)

                2 ->
                    buttonType = buttonTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buttonType", "buttonType", reader,
                    )

                3 ->
                    link = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "link", "link", reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return BannerLinkItemDto(
            isValid = isValid,
            type = type,
            buttonType =
                buttonType
                    ?: throw Util.missingProperty("buttonType", "buttonType", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BannerLinkItemDto?,
    ) {
        // Only a non-null DTO can be written; a nullable value must go through a nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Null optional fields are still passed to their adapters; whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name(":isValid")
        isValidAdapter.toJson(writer, value.isValid)

        writer.name(":type")
        typeAdapter.toJson(writer, value.type)

        writer.name("buttonType")
        buttonTypeAdapter.toJson(writer, value.buttonType)

        writer.name("link")
        linkAdapter.toJson(writer, value.link)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerLinkItemDto)"
}

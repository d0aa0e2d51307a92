/*
 * Converts SuperBannerTeaserDto to and from a JSON object with seven keys. fromJson stores each
 * recognised value in a nullable local, skips unknown keys, and builds the DTO after the object
 * closes. It throws for any required field that was absent, while the nullable title, description
 * and :mboxName stay null. toJson writes all seven names in the same order as options.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuperBannerTeaserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SuperBannerTeaserDto>() {
    /**
     * The branch indexes 0 to 6 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "backgroundColorValue", "textColorValue", "image", ":mboxName", "link")
    /**
     * Shared by the three nullable strings title, description and :mboxName, so it is typed as
     * returning String?.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Shared by the two required color strings, each of which gets an explicit null check after it
     * is read.
     */
    private val backgroundColorValueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "backgroundColorValue")
    private val imageAdapter: JsonAdapter<ImageDto> = moshi.adapter(ImageDto::class.java, emptySet(), "image")
    private val linkAdapter: JsonAdapter<LinkItemDto> = moshi.adapter(LinkItemDto::class.java, emptySet(), "link")
    override fun fromJson(reader: JsonReader): SuperBannerTeaserDto {
        var titleField: String? = null
        var descriptionField: String? = null
        var backgroundColorValueField: String? = null
        var textColorValueField: String? = null
        var imageField: ImageDto? = null
        var mboxNameField: String? = null
        var linkField: LinkItemDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here, so an explicit JSON null and an absent title
                    // both leave titleField null.
                    titleField = this.titleAdapter.fromJson(reader)
                }
                1 -> {
                    descriptionField = this.titleAdapter.fromJson(reader)
                }
                2 -> {
                    // Unlike the nullable strings, a JSON null here throws at once, naming
                    // backgroundColorValue.
                    backgroundColorValueField = (backgroundColorValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColorValue", "backgroundColorValue", reader))
                }
                3 -> {
                    textColorValueField = (backgroundColorValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColorValue", "textColorValue", reader))
                }
                4 -> {
                    imageField = (imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader))
                }
                5 -> {
                    // Same nullable handling as title, under the JSON key :mboxName.
                    mboxNameField = this.titleAdapter.fromJson(reader)
                }
                6 -> {
                    linkField = (linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader))
                }
            }
        }
        reader.endObject()
        // For example, an object with only title, both colors and image, but no link, passes the
        // loop and throws here for link.
        return SuperBannerTeaserDto(
            title = titleField,
            description = descriptionField,
            backgroundColorValue = (backgroundColorValueField ?: throw Util.missingProperty("backgroundColorValue", "backgroundColorValue", reader)),
            textColorValue = (textColorValueField ?: throw Util.missingProperty("textColorValue", "textColorValue", reader)),
            image = (imageField ?: throw Util.missingProperty("image", "image", reader)),
            mboxName = mboxNameField,
            link = (linkField ?: throw Util.missingProperty("link", "link", reader)),
        )
    }

    override fun toJson(writer: JsonWriter, value: SuperBannerTeaserDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        // A null title is still passed to the adapter after its name; whether the key then appears
        // in the output depends on the writer's serializeNulls setting.
        this.titleAdapter.toJson(writer, value.title)
        writer.name("description")
        this.titleAdapter.toJson(writer, value.description)
        writer.name("backgroundColorValue")
        this.backgroundColorValueAdapter.toJson(writer, value.backgroundColorValue)
        writer.name("textColorValue")
        this.backgroundColorValueAdapter.toJson(writer, value.textColorValue)
        writer.name("image")
        this.imageAdapter.toJson(writer, value.image)
        writer.name(":mboxName")
        this.titleAdapter.toJson(writer, value.mboxName)
        writer.name("link")
        this.linkAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String {
        val result = buildString(42) { append("GeneratedJsonAdapter(SuperBannerTeaserDto)") }
        return result
    }
}

/*
 * Reads and writes BannerIconDto as a JSON object of four keys through Moshi's streaming API. One
 * String adapter, named for referenceType, serves ":reference-type", "path" and "url", and a
 * separate nullable one serves "altText". fromJson collects each key into a local and checks the
 * required ones only after the object ends. toJson writes all four keys in a fixed order.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerIconDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerIconDto>() {
    /**
     * The position of each name here is the branch number selectName returns below, so "path" is
     * 2; reordering these names without the branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(":reference-type", "altText", "path", "url")

    private val referenceTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "referenceType")

    private val altTextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "altText")

    override fun fromJson(reader: JsonReader): BannerIconDto {
        // Locals start as null so a key that never appears can be detected after the loop; a key
        // repeated in the input simply overwrites the earlier value.
        var referenceType: String? = null
        var altText: String? = null
        var path: String? = null
        var url: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    referenceType = referenceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "referenceType", ":reference-type", reader,
                    )

                // A missing "altText" and an explicit null both end up as null, so the two cases
                // cannot be told apart afterwards.
                1 -> altText = altTextAdapter.fromJson(reader)

                2 ->
                    path = referenceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "path", "path", reader,
                    )

                3 ->
                    url = referenceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return BannerIconDto(
            referenceType =
                referenceType
                    ?: throw Util.missingProperty("referenceType", ":reference-type", reader),
            altText = altText,
            path = path ?: throw Util.missingProperty("path", "path", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BannerIconDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name(":reference-type")
        referenceTypeAdapter.toJson(writer, value.referenceType)

        writer.name("altText")
        altTextAdapter.toJson(writer, value.altText)

        writer.name("path")
        referenceTypeAdapter.toJson(writer, value.path)

        writer.name("url")
        referenceTypeAdapter.toJson(writer, value.url)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerIconDto)"
}

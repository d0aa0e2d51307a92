/*
 * Unwraps the more-menu response object, whose only recognised key, "moremenu", holds a
 * MoreMenuDto decoded by a delegate adapter; any other key is skipped. Decoding fails if that key
 * is missing or null, and encoding writes the single key back.
 */
package com.melretro.data.moremenu.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoreMenuDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MoreMenuDataDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("moremenu")

    /**
     * Looked up once at construction and reused for every read and write of the nested menu.
     */
    private val moreMenuDtoAdapter: JsonAdapter<MoreMenuDto> = moshi.adapter(MoreMenuDto::class.java, emptySet(), "moreMenuDto")

    override fun fromJson(reader: JsonReader): MoreMenuDataDto {

        reader.beginObject()
        var moreMenuDto: MoreMenuDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Errors name both the Kotlin property moreMenuDto and the JSON key moremenu,
                    // because the two differ.
                    moreMenuDto = moreMenuDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "moreMenuDto",
                        "moremenu",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // An object such as {} ends the loop with moreMenuDto still null and throws
        // missingProperty here.
        return MoreMenuDataDto(
            moreMenuDto = moreMenuDto ?: throw Util.missingProperty(
                "moreMenuDto",
                "moremenu",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: MoreMenuDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("moremenu")
        moreMenuDtoAdapter.toJson(writer, value.moreMenuDto)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MoreMenuDataDto)"
    }
}

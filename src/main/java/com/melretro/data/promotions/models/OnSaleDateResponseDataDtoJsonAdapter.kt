/*
 * Converts OnSaleDateResponseDataDto to and from JSON through a Moshi list adapter for its single
 * promotions field. That list adapter hands each element to the adapter Moshi supplies for
 * OnSaleDatePromotionDto. fromJson accepts any object, skips unknown names and leaves promotions
 * null when the name is missing.
 */
package com.melretro.data.promotions.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OnSaleDateResponseDataDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<OnSaleDateResponseDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("promotions")

    /**
     * Looked up once at construction, so every fromJson and toJson call reuses the same adapter.
     */
    private val promotionsAdapter: JsonAdapter<List<OnSaleDatePromotionDto>?> =
            moshi.adapter<List<OnSaleDatePromotionDto>?>(
            Types.newParameterizedType(List::class.java, OnSaleDatePromotionDto::class.java),
            emptySet(),
            "promotions"
            )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OnSaleDateResponseDataDto {
        reader.beginObject()
        // No missing-property check follows the loop, so {} produces a DTO whose promotions is
        // null.
        var promotions: List<OnSaleDatePromotionDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If promotions appears twice, the later value replaces the earlier one.
                0 -> promotions = promotionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OnSaleDateResponseDataDto(
                promotions = promotions
        )
    }

    override fun toJson(writer: JsonWriter, value: OnSaleDateResponseDataDto?) {
        // Only the wrapper must be non-null; a null promotions list is still handed to
        // promotionsAdapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promotions")
        promotionsAdapter.toJson(writer, value.promotions)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("OnSaleDateResponseDataDto").append(')')
    }
}

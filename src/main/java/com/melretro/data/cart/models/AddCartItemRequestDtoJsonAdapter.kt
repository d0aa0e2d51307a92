/*
 * Reads and writes AddCartItemRequestDto, an object with a single key, "data", whose value is
 * handled by the AddCartItemRequestDetailDto adapter obtained from Moshi. A JSON null under "data"
 * and a missing "data" key both throw, each with a different Util error; any other key is skipped.
 * toJson writes only "data" and rejects a null DTO.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class AddCartItemRequestDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<AddCartItemRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
    )
    /**
     * This adapter is fetched from Moshi once, at construction, so nested reads follow whatever
     * adapter Moshi supplies for the detail type, including how that adapter handles "type".
     */
    private val detailAdapter: JsonAdapter<AddCartItemRequestDetailDto> =
      moshi.adapter(AddCartItemRequestDetailDto::class.java, emptySet(),
        "addCartItemRequestDetailDto")

    override fun fromJson(reader: JsonReader): AddCartItemRequestDto {
        var addCartItemRequestDetailDto: AddCartItemRequestDetailDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "data" key replaces the earlier value.
                0 -> addCartItemRequestDetailDto = detailAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("addCartItemRequestDetailDto", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddCartItemRequestDto(
            addCartItemRequestDetailDto = addCartItemRequestDetailDto ?:
            throw Util.missingProperty("addCartItemRequestDetailDto",
              "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AddCartItemRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        detailAdapter.toJson(writer, value.addCartItemRequestDetailDto)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddCartItemRequestDto)"
}

/*
 * Reads and writes AddCartItemRequestDetailDto while keeping the Kotlin default for type. fromJson
 * uses a bit mask to record whether "type" was read. If it was, fromJson calls the ordinary
 * constructor. If not, it calls the default-arguments constructor through reflection, so that the
 * class supplies "items". That constructor is looked up once and cached in constructorRef.
 * attributes is required on both paths, and an explicit JSON null for either key throws.
 */
package com.melretro.data.cart.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class AddCartItemRequestDetailDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<AddCartItemRequestDetailDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "attributes",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val attributesAdapter: JsonAdapter<AddCartItemRequestAttributesDto> =
      moshi.adapter(AddCartItemRequestAttributesDto::class.java, emptySet(),
        "addCartItemRequestAttributesDto")

    @Volatile
    private var constructorRef: Constructor<AddCartItemRequestDetailDto>? = null

    override fun fromJson(reader: JsonReader): AddCartItemRequestDetailDto {
        var type: String? = null
        var addCartItemRequestAttributesDto: AddCartItemRequestAttributesDto? = null
        // Bit 0 stays set while "type" is absent, so the constructor default is used
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe, the value tested after the loop to
                    // choose the plain constructor.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> addCartItemRequestAttributesDto =
                  attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addCartItemRequestAttributesDto",
                    "attributes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":"items","attributes":{}} clears bit 0 and takes this branch. type is
        // non-null here because the bit is cleared only after a non-null read.
        if (mask == 0xfffffffe.toInt()) {
            return AddCartItemRequestDetailDto(
                type = type as String,
                addCartItemRequestAttributesDto = addCartItemRequestAttributesDto ?:
                throw Util.missingProperty("addCartItemRequestAttributesDto",
                  "attributes", reader),
            )
        }
        // The default-arguments constructor takes both properties, an int mask whose set bits mean
        // "use the default", and a marker parameter that is passed as null.
        val localConstructor: Constructor<AddCartItemRequestDetailDto> = this.constructorRef
            ?: AddCartItemRequestDetailDto::class.java.getDeclaredConstructor(
                String::class.java,
                AddCartItemRequestAttributesDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Example: {"attributes":{}} leaves mask at -1 and type at null. Because bit 0 is set, the
        // constructor ignores that null and uses "items".
        return localConstructor.newInstance(
            type,
            addCartItemRequestAttributesDto ?: throw Util.missingProperty("addCartItemRequestAttributesDto",
              "attributes", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: AddCartItemRequestDetailDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.addCartItemRequestAttributesDto)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddCartItemRequestDetailDto)"
}

/*
 * Converts CartSubstitutionDetailDto to and from JSON and supports the default value of "type"
 * through a bit mask. fromJson reads "type" and "attributes" and clears bit 0 of the mask when
 * "type" appears. If it did appear, the ordinary constructor is called directly. Otherwise a
 * synthetic constructor is called by reflection with the mask, so Kotlin fills in the default.
 * That constructor is looked up once and cached in a volatile field shared across calls. toJson
 * always writes both keys.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartSubstitutionDetailDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CartSubstitutionDetailDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "attributes")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    private val attributesAdapter: JsonAdapter<CartSubstitutionAttributesDto> =
            moshi.adapter(CartSubstitutionAttributesDto::class.java, emptySet(), "cartSubstitutesAttributesDto")

    /**
     * The first call that needs it sets this cache. If two threads race, the lookup simply repeats
     * and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CartSubstitutionDetailDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CartSubstitutionDetailDto)"

    override fun fromJson(reader: JsonReader): CartSubstitutionDetailDto {
        var type: String? = null
        var attributes: CartSubstitutionAttributesDto? = null
        // Bit 0 is cleared once "type" was read; a set bit makes the constructor use the default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clearing bit 0 tells the synthetic constructor that type holds a real value:
                    // -1 (all bits set) becomes 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartSubstitutesAttributesDto", "attributes", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When every bit except bit 0 is set, the only defaultable parameter was supplied, so the
        // plain constructor is enough. For example, {"type":"x","attributes":{...}} takes this
        // path and keeps "x".
        if (mask == 0xfffffffe.toInt()) {
            return CartSubstitutionDetailDto(
                    type = type as String,

                    cartSubstitutesAttributesDto = attributes ?: throw Util.missingProperty("cartSubstitutesAttributesDto",
                            "attributes", reader)
            )
        }
        // Kotlin's default-arguments constructor takes the real parameters, then the int mask,
        // then a marker. This lookup must list the DTO's parameter types in the same order.
        val localConstructor: Constructor<CartSubstitutionDetailDto> = this.constructorRef
                ?: CartSubstitutionDetailDto::class.java.getDeclaredConstructor(String::class.java,
                        CartSubstitutionAttributesDto::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // type may be null here. Because bit 0 is still set, the constructor ignores it and uses
        // "item-substitutions". A missing attributes still throws before the call, and the
        // trailing null fills the marker slot.
        return localConstructor.newInstance(
                type,
                attributes ?: throw Util.missingProperty("cartSubstitutesAttributesDto",
                        "attributes", reader),
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CartSubstitutionDetailDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.cartSubstitutesAttributesDto)
        writer.endObject()
    }
}

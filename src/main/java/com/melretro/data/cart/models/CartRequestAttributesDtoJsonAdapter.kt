/*
 * Converts CartRequestAttributesDto to and from JSON with Moshi's streaming reader and writer.
 * Reading walks the object once, matches each key to an index in a fixed option list and stores
 * values in nullable locals. The DTO is built only after the closing brace, so a missing required
 * field fails then. Writing emits all six keys in a fixed order and hands each value to an adapter
 * fetched from Moshi at construction.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.melretro.data.dto.AddressDto

class CartRequestAttributesDtoJsonAdapter(moshi:Moshi) : JsonAdapter<CartRequestAttributesDto>() {
    /**
     * Index order here must match the when branches in fromJson, where 0 is merchantReference and
     * 5 is merchantFilterAddress. Reordering one without the other puts values into the wrong
     * fields.
     */
    private val options = JsonReader.Options.of("merchantReference", "serviceType", "priceMode", "currency", "store", "merchantFilterAddress")

    private val merchantReferenceAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "merchantReference")
    /**
     * One String adapter serves all four required string fields, and the callers reject a null
     * result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serviceType")
    private val addressDtoAdapter: JsonAdapter<AddressDto?> = moshi.adapter(AddressDto::class.java, emptySet(), "addressDto")

    override fun fromJson(reader: JsonReader): CartRequestAttributesDto {
        reader.beginObject()
        var merchantReference: String? = null
        var serviceType: String? = null
        var priceMode: String? = null
        var currency: String? = null
        var store: String? = null
        var addressDto:AddressDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> merchantReference = merchantReferenceAdapter.fromJson(reader)
                 // An explicit JSON null for a required field fails here at once, while an absent
                 // key is caught only after the loop.
                 1 -> serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                 2 -> priceMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceMode", "priceMode", reader)
                 3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                 4 -> store = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store", reader)
                 5 -> addressDto= addressDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null here never appeared in the input. For example, an object
        // with only serviceType and currency fails on priceMode first, because the checks run in
        // argument order.
        return CartRequestAttributesDto(merchantReference, serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader), priceMode ?: throw Util.missingProperty("priceMode", "priceMode", reader), currency ?: throw Util.missingProperty("currency", "currency", reader), store ?: throw Util.missingProperty("store", "store", reader), addressDto)
    }

    override fun toJson(writer: JsonWriter, value_: CartRequestAttributesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantReference")
        merchantReferenceAdapter.toJson(writer, value_.merchantReference)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("priceMode")
        stringAdapter.toJson(writer, value_.priceMode)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("store")
        stringAdapter.toJson(writer, value_.store)
        writer.name("merchantFilterAddress")
        addressDtoAdapter.toJson(writer, value_.addressDto)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("CartRequestAttributesDto").append(')') }
}

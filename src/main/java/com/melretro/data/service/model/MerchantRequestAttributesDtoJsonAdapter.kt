/*
 * Converts MerchantRequestAttributesDto to and from a JSON object with three optional keys. Both
 * strings go through one shared string adapter. The nested "merchantFilterAddress" object goes to
 * the adapter Moshi supplies for MerchantFilterAddress, which parses its own keys. Because no key
 * is required, an empty object {} parses to a DTO whose three properties are null.
 */
package com.melretro.data.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantRequestAttributesDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MerchantRequestAttributesDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchantReference",
        "serviceType",
        "merchantFilterAddress"
    )

    /**
     * Serves both merchantReference and serviceType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "merchantReference"
    )

    /**
     * Resolved through Moshi, so the adapter Moshi has registered for MerchantFilterAddress
     * handles the nested object.
     */
    private val merchantFilterAddressAdapter: JsonAdapter<MerchantFilterAddress> = moshi.adapter(
        MerchantFilterAddress::class.java,
        emptySet(),
        "merchantFilterAddress"
    )

    public override fun fromJson(reader: JsonReader): MerchantRequestAttributesDto {
        reader.beginObject()
        var merchantReference: String? = null
        var serviceType: String? = null
        var merchantFilterAddress: MerchantFilterAddress? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> merchantReference = stringAdapter.fromJson(reader)
                1 -> serviceType = stringAdapter.fromJson(reader)
                // The nested call consumes the whole sub-object, braces included, before the loop
                // moves on to the next key.
                2 -> merchantFilterAddress = merchantFilterAddressAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantRequestAttributesDto(
            merchantReference = merchantReference,
            serviceType = serviceType,
            merchantFilterAddress = merchantFilterAddress
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MerchantRequestAttributesDto?) {
        // A null DTO throws; the nested address may still be null and is passed to its adapter
        // unchanged.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantReference")
        stringAdapter.toJson(writer, value_.merchantReference)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("merchantFilterAddress")
        merchantFilterAddressAdapter.toJson(writer, value_.merchantFilterAddress)
        writer.endObject()
    }

    /**
     * 50 = 21, plus 28 for the class name, plus 1.
     */
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("MerchantRequestAttributesDto")
        append(')')
    }
}

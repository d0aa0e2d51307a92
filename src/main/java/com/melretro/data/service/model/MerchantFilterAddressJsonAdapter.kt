/*
 * Converts MerchantFilterAddress to and from JSON and maps the address property to the "address1"
 * key. Unlike the adapters for required fields, it never checks for null or missing keys. Whatever
 * the string adapter returns is stored, and an absent key leaves its property null.
 */
package com.melretro.data.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantFilterAddressJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantFilterAddress>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "address1",
        "zipCode"
    )

    /**
     * Shared by address and zipCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "address"
    )

    public override fun fromJson(reader: JsonReader): MerchantFilterAddress {
        reader.beginObject()
        var address: String? = null
        var zipCode: String? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader)
                1 -> zipCode = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"zipCode":"123"} the result has address null and zipCode "123", and no exception
        // is raised.
        return MerchantFilterAddress(
            address = address,
            zipCode = zipCode
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MerchantFilterAddress?) {
        // Only the outer value must be non-null; null properties are passed to the string adapter
        // unchanged.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address1")
        stringAdapter.toJson(writer, value_.address)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.endObject()
    }

    /**
     * 43 = 21, plus 21 for "MerchantFilterAddress", plus 1.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("MerchantFilterAddress")
        append(')')
    }
}

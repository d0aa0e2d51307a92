/*
 * Maps a ProductOfferPrices to and from a JSON object keyed by "attributes", passing the nested
 * object to the ProductOfferPricesAttributes adapter from Moshi. The key must be present and
 * non-null on read. The type that the class passes to Included is neither read nor written here,
 * because the subclass constructor supplies it.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductOfferPricesJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOfferPrices>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributes"
    )
    private val attributesAdapter: JsonAdapter<ProductOfferPricesAttributes> = moshi.adapter<ProductOfferPricesAttributes>(
        ProductOfferPricesAttributes::class.java,
        emptySet(),
        "attributes"
    )

    override fun fromJson(reader: JsonReader): ProductOfferPrices {
        var attributes: ProductOfferPricesAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null "attributes" value fails here, so the missing-property check
                // after the loop covers only an absent key.
                0 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "attributes",
                    "attributes",
                    reader
                )

                -1 -> {
                    // selectName leaves an unmatched name, such as "type", unconsumed, so the name
                    // is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductOfferPrices(attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader))
    }

    override fun toJson(writer: JsonWriter, value: ProductOfferPrices?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    /**
     * 40 = 21 + 18 for "ProductOfferPrices" + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductOfferPrices").append(')')
    }
}

/*
 * Maps ProductOfferPricesAttributes to and from an object with one optional "prices" key, whose
 * value goes through a List<ProductPriceDto> adapter from Moshi. fromJson accepts an empty object
 * and then yields prices = null. toJson always emits the "prices" name and hands the list to the
 * same adapter, whether it is null or not.
 */
package com.melretro.data.productdetails.models

import com.melretro.data.dto.ProductPriceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductOfferPricesAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOfferPricesAttributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("prices")
    private val pricesAdapter: JsonAdapter<List<ProductPriceDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductPriceDto::class.java
        ),
        emptySet(),
        "prices"
    )

    override fun fromJson(reader: JsonReader): ProductOfferPricesAttributes {
        var prices: List<ProductPriceDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The result is stored without a null check. A missing key leaves prices null, and
                // a repeated key keeps the last list.
                0 -> prices = pricesAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductOfferPricesAttributes(prices = prices)
    }

    override fun toJson(writer: JsonWriter, value: ProductOfferPricesAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prices")
        pricesAdapter.toJson(writer, value.prices)
        writer.endObject()
    }

    /**
     * 50 = 21 + 28 for "ProductOfferPricesAttributes" + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ProductOfferPricesAttributes").append(')')
    }
}

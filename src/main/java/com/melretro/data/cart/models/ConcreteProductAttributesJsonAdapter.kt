/*
 * Maps ConcreteProductAttributes to and from a JSON object with five snake_case keys. A single
 * nullable string adapter serves every field, so reading accepts null or absent keys and never
 * throws for them, while keys outside the options list are skipped. The index that selectName
 * returns must line up with the order of names in options, and toJson writes the same five keys in
 * that order.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConcreteProductAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ConcreteProductAttributes>() {
    /**
     * The positions here are the branch numbers used in fromJson: brand_name is 0 and
     * comparison_price_unit is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand_name", "country_origin", "net_content", "content_unit", "comparison_price_unit")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "brandName")
    override fun fromJson(reader: JsonReader): ConcreteProductAttributes {
        var brandName: String? = null
        var originCountry: String? = null
        var netContent: String? = null
        var contentUnit: String? = null
        var comparisonPriceUnit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    brandName = stringAdapter.fromJson(reader)
                }
                1 -> {
                    originCountry = stringAdapter.fromJson(reader)
                }
                2 -> {
                    netContent = stringAdapter.fromJson(reader)
                }
                3 -> {
                    contentUnit = stringAdapter.fromJson(reader)
                }
                4 -> {
                    comparisonPriceUnit = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys spelled as the Kotlin property names, such as brandName, do not match
                    // and are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConcreteProductAttributes(
				brandName = brandName,
				originCountry = originCountry,
				netContent = netContent,
				contentUnit = contentUnit,
				comparisonPriceUnit = comparisonPriceUnit
				)
    }
    override fun toJson(writer: JsonWriter, value: ConcreteProductAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand_name")
        stringAdapter.toJson(writer, value.brandName)
        writer.name("country_origin")
        stringAdapter.toJson(writer, value.originCountry)
        writer.name("net_content")
        stringAdapter.toJson(writer, value.netContent)
        writer.name("content_unit")
        stringAdapter.toJson(writer, value.contentUnit)
        writer.name("comparison_price_unit")
        stringAdapter.toJson(writer, value.comparisonPriceUnit)
        writer.endObject()
    }
    /**
     * 47 is 21 prefix characters, plus 25 for ConcreteProductAttributes, plus 1 for the bracket.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ConcreteProductAttributes").append(')')
    }
}

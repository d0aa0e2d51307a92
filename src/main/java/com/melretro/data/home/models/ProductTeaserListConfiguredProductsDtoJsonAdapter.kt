/*
 * Reads and writes ProductTeaserListConfiguredProductsDto as a JSON object with the keys :isValid,
 * :type, title and productIds, mapping the colon-prefixed keys to the isValid and type properties.
 * fromJson puts each recognised value into a nullable local and skips any other key. It builds the
 * DTO only after the object closes, so all four keys are required. toJson writes the same four
 * names in a fixed order, so fromJson can read its output back.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductTeaserListConfiguredProductsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductTeaserListConfiguredProductsDto>() {
    /**
     * selectName returns indexes 0 to 3 in this order, so the when branches in fromJson must
     * change together with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type", "title", "productIds")
    private val isValidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isValid")
    /**
     * One String adapter serves both the :type and title values.
     */
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val productIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "productIds")
    override fun fromJson(reader: JsonReader): ProductTeaserListConfiguredProductsDto {
        var isValidField: Boolean? = null
        var typeField: String? = null
        var titleField: String? = null
        var productIdsField: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value. An explicit JSON null for any key
            // throws at once instead of reaching the missing-key check below.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isValidField = (isValidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid", ":isValid", reader))
                }
                1 -> {
                    typeField = (typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", ":type", reader))
                }
                2 -> {
                    titleField = (typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader))
                }
                3 -> {
                    productIdsField = (productIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIds", "productIds", reader))
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so a missing key is reported only once the whole object has
        // been consumed; for example, an object without productIds fails here, naming that key.
        return ProductTeaserListConfiguredProductsDto(
            isValid = (isValidField ?: throw Util.missingProperty("isValid", ":isValid", reader)),
            type = (typeField ?: throw Util.missingProperty("type", ":type", reader)),
            title = (titleField ?: throw Util.missingProperty("title", "title", reader)),
            productIds = (productIdsField ?: throw Util.missingProperty("productIds", "productIds", reader)),
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductTeaserListConfiguredProductsDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name(":isValid")
        this.isValidAdapter.toJson(writer, value.isValid)
        writer.name(":type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("title")
        this.typeAdapter.toJson(writer, value.title)
        writer.name("productIds")
        this.productIdsAdapter.toJson(writer, value.productIds)
        writer.endObject()
    }

    override fun toString(): String {
        val result = buildString(60) { append("GeneratedJsonAdapter(ProductTeaserListConfiguredProductsDto)") }
        return result
    }
}

/*
 * Converts a Link.Product to and from a JSON object holding one required string, "productId".
 * fromJson skips any other member. It rejects a JSON null for "productId" at once, and it rejects
 * an object that lacks the member only after the whole object has been read.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Link.Product].
 */
internal class Link_ProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Link.Product>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "productId",
      )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "productId",
      )

  /**
   * Example: {"productId":"p1","extra":{}} stores "p1", drops "extra" through skipName and
   * skipValue, and returns Link.Product("p1").
   */
  override fun fromJson(reader: JsonReader): Link.Product {
    var productId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Link.Product(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Link.Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }

  /**
   * The capacity of 34 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 12 for "Link.Product" and 1 for ")".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Link.Product").append(')') }
}

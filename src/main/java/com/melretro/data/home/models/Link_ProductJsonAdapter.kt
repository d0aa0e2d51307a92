/*
 * Converts a Link.Product to and from a JSON object holding one required string, "productId".
 * Reading skips any other names and keeps the last "productId" value. A JSON null for it throws at
 * that point, and its absence throws once the object is closed.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Link_ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Link.Product>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "productId")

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

  /**
   * Callers that may pass a null Link.Product must use nullSafe(), because a null value throws a
   * NullPointerException before anything is written.
   */
  override fun toJson(writer: JsonWriter, value_: Link.Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("Link.Product").append(')')
  }
}

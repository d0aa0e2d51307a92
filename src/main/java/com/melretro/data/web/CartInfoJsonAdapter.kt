/*
 * Reads and writes CartInfo as a JSON object with a single required integer key, totalItemsInCart;
 * other keys are skipped on read.
 */
package com.melretro.data.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CartInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalItemsInCart")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalItemsInCart")

  override fun fromJson(reader: JsonReader): CartInfo {
    // Nullable so that null can mean "key not yet seen" until the loop ends.
    var totalItemsInCart: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null result from intAdapter is rejected here; a number that cannot be read as an
          // Int, such as 2.5, fails inside that adapter instead.
          totalItemsInCart = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalItemsInCart",
              "totalItemsInCart", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartInfo(
        totalItemsInCart = totalItemsInCart ?: throw Util.missingProperty("totalItemsInCart",
            "totalItemsInCart", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CartInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalItemsInCart")
    intAdapter.toJson(writer, value_.totalItemsInCart)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CartInfo)"
}

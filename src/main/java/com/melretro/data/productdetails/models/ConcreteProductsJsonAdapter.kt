/*
 * Reads and writes ConcreteProducts, whose only property is the object under "attributes", parsed
 * by the Moshi adapter for ConcreteProductAttributes. Other keys are skipped, and the property
 * must be present and non-null, otherwise fromJson throws instead of returning.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConcreteProductsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConcreteProducts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")
  private val attributesAdapter: JsonAdapter<ConcreteProductAttributes> =
      moshi.adapter(ConcreteProductAttributes::class.java, emptySet(), "attributes")

  override fun fromJson(reader: JsonReader): ConcreteProducts {
    var attributes: ConcreteProductAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here fails at once through unexpectedNull, while an absent key is caught
        // only after the object closes, through missingProperty, so the two errors tell the cases
        // apart.
        0 -> {
          attributes = attributesAdapter.fromJson(reader)
          if (attributes == null) {
            throw Util.unexpectedNull("attributes",
                 "attributes", reader)
          }
        }
      }
    }
    reader.endObject()
    if (attributes == null) {
      throw Util.missingProperty("attributes",
           "attributes", reader)
    }
    return ConcreteProducts(attributes)
  }

  override fun toJson(
    writer: JsonWriter,
    value_: ConcreteProducts?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ConcreteProducts)"
  }
}

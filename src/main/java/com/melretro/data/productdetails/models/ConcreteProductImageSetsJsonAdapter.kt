/*
 * Reads and writes ConcreteProductImageSets, whose id and attributes are both required. fromJson
 * treats two failures separately: a key present with a JSON null fails inside the loop with
 * unexpectedNull, and a key that is absent altogether fails after endObject with missingProperty.
 * toJson writes both keys in order.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConcreteProductImageSetsJsonAdapter(moshi: Moshi) : JsonAdapter<ConcreteProductImageSets>() {
  val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  val attributesAdapter: JsonAdapter<IncludedImageAttributes> =
      moshi.adapter(IncludedImageAttributes::class.java, emptySet(), "attributes")

  public override fun fromJson(reader: JsonReader): ConcreteProductImageSets {
    var id: String? = null
    var attributes: IncludedImageAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // The null is checked at once, so the error carries the reader path of the offending
          // value.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          attributes = attributesAdapter.fromJson(reader)
          if (attributes == null) {
            throw Util.unexpectedNull("attributes", "attributes", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after the whole object is consumed; for input holding just an
    // attributes key, id is still null here and missingProperty is thrown.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (attributes == null) {
      throw Util.missingProperty("attributes", "attributes", reader)
    }
    // Both values are proven non-null above, so Kotlin smart-casts them to the non-null
    // constructor parameters.
    return ConcreteProductImageSets(id, attributes)
  }

  public override fun toJson(writer: JsonWriter, value: ConcreteProductImageSets?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(46) { append("GeneratedJsonAdapter(").append("ConcreteProductImageSets").append(')') }
}

package com.melretro.data.productdetails.models

import np.JsonAdapter
import np.JsonReader
import np.JsonWriter
import np.Moshi
import pp.Util

class ConcreteProductImageSetsJsonAdapter(moshi: Moshi) : JsonAdapter<ConcreteProductImageSets>() {
  val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  val attributesAdapter: JsonAdapter<IncludedImageAttributes> =
      moshi.adapter(IncludedImageAttributes::class.java, emptySet(), "attributes")

  /**
   * id and attributes start as nullable locals so that absence can be detected after the whole
   * object is read.
   */
  public override fun fromJson(reader: JsonReader): ConcreteProductImageSets {
    var id: String? = null
    var attributes: IncludedImageAttributes? = null
    reader.b()
    while (reader.K()) {
      when (reader.s0(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for id fails here, before the rest of the object is read.
          if (id == null) {
            throw Util.n("id", "id", reader)
          }
        }
        1 -> {
          attributes = attributesAdapter.fromJson(reader)
          if (attributes == null) {
            throw Util.n("attributes", "attributes", reader)
          }
        }
        -1 -> {
          reader.u0()
          reader.w0()
        }
      }
    }
    reader.C()
    // Checked after endObject: a key that never appeared is reported as missing, distinct from one
    // given as null.
    if (id == null) {
      throw Util.h("id", "id", reader)
    }
    if (attributes == null) {
      throw Util.h("attributes", "attributes", reader)
    }
    return ConcreteProductImageSets(id, attributes)
  }

  /**
   * The non-null fields mean both keys always carry values when written.
   */
  public override fun toJson(writer: JsonWriter, value: ConcreteProductImageSets?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.b()
    writer.L("id")
    stringAdapter.toJson(writer, value.id)
    writer.L("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.J()
  }

  public override fun toString(): String =
      buildString(46) { append("GeneratedJsonAdapter(").append("ConcreteProductImageSets").append(')') }
}

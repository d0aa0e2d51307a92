/*
 * Reads and writes ConcreteProductAttributes with Moshi's streaming API. The constructor fetches
 * one adapter per value type from the Moshi instance, and each adapter is reused for every field
 * of that type, so the seven String fields share one adapter and the four Int fields share
 * another. fromJson fills fifteen locals by matching keys against options and then builds the
 * object in one constructor call. toJson writes the same fifteen keys in the order of options.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConcreteProductAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ConcreteProductAttributes>() {
  /**
   * Positions in this list are the indexes matched in fromJson, so inserting a key shifts every
   * later branch; for example, sku at index 1 fills productId.
   */
  val options: JsonReader.Options = JsonReader.Options.of("name", "sku", "quantityMax", "quantityMin",
      "quantityInterval", "description", "urlSlugText", "priceUnit", "randomWeightType", "attributes",
      "packagingUnit", "alcoholByVolume", "allergensStatement", "breadcrumbs", "usaSnapEligible")

  /**
   * Used for name, sku, description, urlSlugText, priceUnit, alcoholByVolume and
   * allergensStatement; the last argument is only the field name Moshi uses in its messages.
   */
  val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Shared by quantityMax, quantityMin, quantityInterval and randomWeightType; the boxed Integer
   * class is looked up to match the nullable Int.
   */
  val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxQuantity")

  val attributesAdapter: JsonAdapter<ConcreteProductsAttributes?> =
      moshi.adapter(ConcreteProductsAttributes::class.java, emptySet(), "attributes")

  val packagingUnitAdapter: JsonAdapter<PackagingUnit?> =
      moshi.adapter(PackagingUnit::class.java, emptySet(), "packagingUnit")

  /**
   * Builds the List<Breadcrumb> type at runtime so Moshi can resolve a list adapter whose elements
   * go through the adapter it finds for Breadcrumb.
   */
  val breadcrumbsAdapter: JsonAdapter<List<Breadcrumb>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Breadcrumb::class.java), emptySet(), "breadcrumbs")

  val usaSnapEligibleAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "usaSnapEligible")

  /**
   * Every local starts null, and only a matching key overwrites it. Absent keys therefore give
   * null properties, a key seen twice keeps its last value, and no field is required.
   */
  public override fun fromJson(reader: JsonReader): ConcreteProductAttributes {
    var name: String? = null
    var productId: String? = null
    var maxQuantity: Int? = null
    var minQuantity: Int? = null
    var quantityInterval: Int? = null
    var description: String? = null
    var urlSlugText: String? = null
    var priceUnit: String? = null
    var randomWeightType: Int? = null
    var attributes: ConcreteProductsAttributes? = null
    var packagingUnit: PackagingUnit? = null
    var alcoholByVolume: String? = null
    var allergensStatement: String? = null
    var breadcrumbs: List<Breadcrumb>? = null
    var usaSnapEligible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> productId = stringAdapter.fromJson(reader)
        2 -> maxQuantity = intAdapter.fromJson(reader)
        3 -> minQuantity = intAdapter.fromJson(reader)
        4 -> quantityInterval = intAdapter.fromJson(reader)
        5 -> description = stringAdapter.fromJson(reader)
        6 -> urlSlugText = stringAdapter.fromJson(reader)
        7 -> priceUnit = stringAdapter.fromJson(reader)
        8 -> randomWeightType = intAdapter.fromJson(reader)
        9 -> attributes = attributesAdapter.fromJson(reader)
        10 -> packagingUnit = packagingUnitAdapter.fromJson(reader)
        11 -> alcoholByVolume = stringAdapter.fromJson(reader)
        12 -> allergensStatement = stringAdapter.fromJson(reader)
        13 -> breadcrumbs = breadcrumbsAdapter.fromJson(reader)
        14 -> usaSnapEligible = usaSnapEligibleAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped name first, then value, which keeps the reader aligned for
          // the next hasNext.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The argument order must follow the data class constructor, which matches the index order of
    // options.
    return ConcreteProductAttributes(name, productId, maxQuantity, minQuantity, quantityInterval,
        description, urlSlugText, priceUnit, randomWeightType, attributes, packagingUnit,
        alcoholByVolume, allergensStatement, breadcrumbs, usaSnapEligible)
  }

  public override fun toJson(writer: JsonWriter, value: ConcreteProductAttributes?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Each property is written under its JSON key, not its Kotlin name, so productId goes out as
    // sku; null properties are still passed to their adapters.
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("sku")
    stringAdapter.toJson(writer, value.productId)
    writer.name("quantityMax")
    intAdapter.toJson(writer, value.maxQuantity)
    writer.name("quantityMin")
    intAdapter.toJson(writer, value.minQuantity)
    writer.name("quantityInterval")
    intAdapter.toJson(writer, value.quantityInterval)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("urlSlugText")
    stringAdapter.toJson(writer, value.urlSlugText)
    writer.name("priceUnit")
    stringAdapter.toJson(writer, value.priceUnit)
    writer.name("randomWeightType")
    intAdapter.toJson(writer, value.randomWeightType)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.name("packagingUnit")
    packagingUnitAdapter.toJson(writer, value.packagingUnit)
    writer.name("alcoholByVolume")
    stringAdapter.toJson(writer, value.alcoholByVolume)
    writer.name("allergensStatement")
    stringAdapter.toJson(writer, value.allergensStatement)
    writer.name("breadcrumbs")
    breadcrumbsAdapter.toJson(writer, value.breadcrumbs)
    writer.name("usaSnapEligible")
    usaSnapEligibleAdapter.toJson(writer, value.usaSnapEligible)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(47) { append("GeneratedJsonAdapter(").append("ConcreteProductAttributes").append(')') }
}

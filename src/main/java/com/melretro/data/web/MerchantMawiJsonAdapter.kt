/*
 * Converts MerchantMawi to and from JSON with two required strings and a required nested address
 * object. The "address" value is passed to the AddressMawi adapter Moshi supplies, so that
 * adapter's own required-key checks also apply; a merchant with a valid reference and serviceType
 * still fails if the address lacks one of its keys.
 */
package com.melretro.data.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantMawiJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantMawi>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reference", "serviceType",
      "address")

  /**
   * Shared by merchantId and serviceType; the name argument is only a label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "merchantId")

  private val addressMawiAdapter: JsonAdapter<AddressMawi> =
      moshi.adapter(AddressMawi::class.java, emptySet(), "addressMawi")

  override fun fromJson(reader: JsonReader): MerchantMawi {
    var merchantId: String? = null
    var serviceType: String? = null
    var addressMawi: AddressMawi? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Errors name the Kotlin property merchantId together with the JSON key reference, since
          // the two differ.
          merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId",
              "reference", reader)
        }
        1 -> {
          serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType",
              "serviceType", reader)
        }
        2 -> {
          // Keys may arrive in any order, and a later duplicate overwrites an earlier one.
          addressMawi = addressMawiAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressMawi",
              "address", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MerchantMawi(
        merchantId = merchantId ?: throw Util.missingProperty("merchantId", "reference", reader),
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
            reader),
        addressMawi = addressMawi ?: throw Util.missingProperty("addressMawi", "address", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantMawi?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output always uses the order reference, serviceType, address, whatever the input order was.
    writer.name("reference")
    stringAdapter.toJson(writer, value_.merchantId)
    writer.name("serviceType")
    stringAdapter.toJson(writer, value_.serviceType)
    writer.name("address")
    addressMawiAdapter.toJson(writer, value_.addressMawi)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MerchantMawi)"
}

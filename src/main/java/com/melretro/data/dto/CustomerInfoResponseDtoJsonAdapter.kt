/*
 * Maps CustomerInfoResponseDto to JSON using snake-case keys for the two name parts, so given_name
 * becomes firstName and family_name becomes lastName. Reading fills four nullable locals in any
 * key order and discards unknown keys. The DTO is constructed only after the closing brace.
 * Writing emits the keys in a fixed order through the same shared String adapter.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerInfoResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerInfoResponseDto>() {
  /**
   * The index of each name here matches a when branch: 0 is given_name, 1 is family_name, 2 is
   * name and 3 is email.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("given_name", "family_name", "name",
      "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  public override fun fromJson(reader: JsonReader): CustomerInfoResponseDto? {
    var firstName: String? = null
    var lastName: String? = null
    var name: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors cite both the property name and the JSON key, e.g. firstName and given_name,
        // because the two differ.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "given_name", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "family_name",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the four keys is absent this throws, checking in the order firstName, lastName,
    // name, email.
    return CustomerInfoResponseDto(
        firstName = firstName ?: throw Util.missingProperty("firstName", "given_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "family_name", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CustomerInfoResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("given_name")
    // Writing uses the JSON names, so reading the output back through fromJson gives a DTO equal
    // to the one written.
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("family_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(CustomerInfoResponseDto)") }
}

/*
 * Reads and writes AuthCookiesResponseDto as a JSON object with optional "type" and "attributes"
 * keys, passing the nested object to an attributes adapter from the same Moshi instance. Neither
 * key is required, so a missing key gives null and unknown keys are skipped. Writing emits both
 * names in a fixed order and throws for a null top-level value.
 */
package com.bribevex.aldiauthentication.lib.data.model.cookie

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

public class AuthCookiesResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthCookiesResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "attributes")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val authCookiesRequestAttributesDtoAdapter: JsonAdapter<AuthCookiesResponseAttributesDto?> =
      moshi.adapter(AuthCookiesResponseAttributesDto::class.java, emptySet(), "authCookiesRequestAttributesDto")

  override fun fromJson(reader: JsonReader): AuthCookiesResponseDto = reader.run {
    var type: String? = null
    var attributes: AuthCookiesResponseAttributesDto? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> type = stringAdapter.fromJson(this)
        // Consumes the whole nested value in one call, leaving the reader at the next key.
        1 -> attributes = authCookiesRequestAttributesDtoAdapter.fromJson(this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    AuthCookiesResponseDto(
        type = type,
        authCookiesRequestAttributesDto = attributes
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthCookiesResponseDto?): Unit = writer.run {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("type")
    stringAdapter.toJson(this, value.type)
    name("attributes")
    authCookiesRequestAttributesDtoAdapter.toJson(this, value.authCookiesRequestAttributesDto)
    endObject()
  }

  /**
   * Fixed label; the capacity 44 equals its length (21 + 22 + 1 characters).
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AuthCookiesResponseDto").append(')') }
}

/*
 * Reads and writes AuthCookiesResponseAttributesDto as a JSON object with four optional string
 * keys, all handled by one shared String adapter. Reading does not fail on a missing key: absent
 * keys leave their property null, and unknown keys are skipped. Writing emits all four names in a
 * fixed order.
 */
package com.bribevex.aldiauthentication.lib.data.model.cookie

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

public class AuthCookiesResponseAttributesDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthCookiesResponseAttributesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
      "refreshToken", "idToken", "redirectUrl")

  /**
   * One adapter serves all four properties because they share the type String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessToken")

  override fun fromJson(reader: JsonReader): AuthCookiesResponseAttributesDto = reader.run {
    var accessToken: String? = null
    var refreshToken: String? = null
    var idToken: String? = null
    var redirectUrl: String? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(this)
        1 -> refreshToken = stringAdapter.fromJson(this)
        2 -> idToken = stringAdapter.fromJson(this)
        3 -> redirectUrl = stringAdapter.fromJson(this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Example: {"redirectUrl":"x"} yields an object whose three token properties are null.
    AuthCookiesResponseAttributesDto(
        accessToken = accessToken,
        refreshToken = refreshToken,
        idToken = idToken,
        redirectUrl = redirectUrl
    )
  }

  /**
   * A null value throws here; only the object's properties, not the object itself, may be null.
   */
  override fun toJson(writer: JsonWriter, value: AuthCookiesResponseAttributesDto?): Unit = writer.run {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("accessToken")
    stringAdapter.toJson(this, value.accessToken)
    name("refreshToken")
    stringAdapter.toJson(this, value.refreshToken)
    name("idToken")
    stringAdapter.toJson(this, value.idToken)
    name("redirectUrl")
    stringAdapter.toJson(this, value.redirectUrl)
    endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AuthCookiesResponseAttributesDto").append(')') }
}

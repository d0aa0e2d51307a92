/*
 * Converts AuthCookiesRequestDataDto to and from a JSON object with keys "type" and "attributes",
 * handing each value to an adapter obtained from the Moshi instance. While reading, a bit mask
 * records which defaulted properties were seen. If all were present, the plain constructor is
 * called; otherwise a reflective constructor fills in the defaults. Writing always emits both keys
 * in a fixed order.
 */
package com.bribevex.aldiauthentication.lib.data.model.cookie

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull
import java.lang.reflect.Constructor

public class AuthCookiesRequestDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthCookiesRequestDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val attributesAdapter: JsonAdapter<AuthCookiesRequestAttributesDto> =
      moshi.adapter(AuthCookiesRequestAttributesDto::class.java, emptySet(), "authCookiesRequestAttributesDto")

  /**
   * Looked up on first need and reused afterwards; concurrent first reads may each do the lookup,
   * which only repeats the same work.
   */
  @Volatile
  private var constructorCache: Constructor<AuthCookiesRequestDataDto>? = null

  override fun fromJson(reader: JsonReader): AuthCookiesRequestDataDto = reader.run {
    var type: String? = null
    var attributes: AuthCookiesRequestAttributesDto? = null
    // Each set bit marks a defaulted parameter still unset; bit 0 is type, so -1 means none was
    // seen.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(this) ?: throw unexpectedNull("type", "type", this)
          // Clearing bit 0 tells the defaults constructor to keep this value instead of using
          // "login-frontdoor".
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> attributes = attributesAdapter.fromJson(this) ?: throw unexpectedNull("authCookiesRequestAttributesDto",
            "attributes", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Example: with "type" present the mask is 0xfffffffe and the direct call runs; with it absent
    // the mask stays -1 and the reflective path applies the default. A missing "attributes" throws
    // in both branches.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AuthCookiesRequestDataDto(
        type = type as String,
        authCookiesRequestAttributesDto = attributes ?: throw missingProperty("authCookiesRequestAttributesDto",
            "attributes", this)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<AuthCookiesRequestDataDto> =
          this@AuthCookiesRequestDataDtoJsonAdapter.constructorCache ?:
          AuthCookiesRequestDataDto::class.java.getDeclaredConstructor(String::class.java,
          AuthCookiesRequestAttributesDto::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this@AuthCookiesRequestDataDtoJsonAdapter.constructorCache = it }
      localConstructor.newInstance(
          type,
          attributes ?: throw missingProperty("authCookiesRequestAttributesDto", "attributes", this),
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; wrap the adapter with nullSafe() to allow
   * null.
   */
  override fun toJson(writer: JsonWriter, value: AuthCookiesRequestDataDto?): Unit = writer.run {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("type")
    stringAdapter.toJson(this, value.type)
    name("attributes")
    attributesAdapter.toJson(this, value.authCookiesRequestAttributesDto)
    endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AuthCookiesRequestDataDto").append(')') }
}

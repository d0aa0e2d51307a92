/*
 * Reads and writes `WebTokens` JSON with four required keys. While reading, a key whose value is
 * JSON null fails at once with `unexpectedNull`. After the object closes, any key never seen fails
 * with `missingProperty`. `WebTokens` is built only when all four values are present and non-null;
 * unknown keys are skipped. Writing names all four keys in declaration order.
 */
package com.melretro.data.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WebTokensJsonAdapter(moshi: Moshi) : JsonAdapter<WebTokens>() {
    /**
     * Indexes from `selectName`: 0 accessToken, 1 identityToken, 2 expiresIn, 3 tokenType, and -1
     * for others.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "identityToken", "expiresIn", "tokenType")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessToken")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiresIn")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("WebTokens").append(')')
    }

    override fun fromJson(reader: JsonReader): WebTokens {
        var accessToken: String? = null
        var identityToken: String? = null
        // Nullable rather than 0L, so that null can mean "key not seen" for the missing-property
        // check after the loop.
        var expiresIn: Long? = null
        var tokenType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> { accessToken = this.stringAdapter.fromJson(reader)
                      if (accessToken == null) {
                               // Separates an explicit null, reported here, from an absent key,
                               // reported after the loop.
                               throw unexpectedNull("accessToken", "accessToken", reader)
                      }
                    }
                1 -> { identityToken = this.stringAdapter.fromJson(reader)
                      if (identityToken == null) {
                               throw unexpectedNull(
                                  "identityToken", "identityToken",
                                  reader
                              )
                      }
                    }
                2 -> { expiresIn = this.longAdapter.fromJson(reader)
                      if (expiresIn == null) {
                               throw unexpectedNull("expiresIn", "expiresIn", reader)
                      }
                    }
                3 -> { tokenType = this.stringAdapter.fromJson(reader)
                      if (tokenType == null) {
                               throw unexpectedNull("tokenType", "tokenType", reader)
                      }
                    }
                -1 -> {
                  // Skips both the unknown name and its full value.
                  reader.skipName()
                            reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run in declaration order, so only the first missing key is reported. For
        // example, {"expiresIn": 5} fails on accessToken, not on the other two missing keys.
        if (accessToken == null) {
            throw missingProperty("accessToken", "accessToken", reader)
        }
        if (identityToken == null) {
            throw missingProperty("identityToken", "identityToken", reader)
        }
        if (expiresIn == null) {
            throw missingProperty("expiresIn", "expiresIn", reader)
        }
        if (tokenType == null) {
            throw missingProperty("tokenType", "tokenType", reader)
        }
        // Every local is non-null at this point, so each is smart-cast to its non-null type.
        return WebTokens(
            accessToken = accessToken,
            identityToken = identityToken,
            expiresIn = expiresIn,
            tokenType = tokenType
        )
    }

    override fun toJson(writer: JsonWriter, value: WebTokens?) {
        // A null `WebTokens` is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        this.stringAdapter.toJson(writer, value.accessToken)
        writer.name("identityToken")
        this.stringAdapter.toJson(writer, value.identityToken)
        writer.name("expiresIn")
        this.longAdapter.toJson(writer, value.expiresIn)
        writer.name("tokenType")
        this.stringAdapter.toJson(writer, value.tokenType)
        writer.endObject()
    }
}

/*
 * Reads and writes `NewTokens` JSON. While reading, a bit mask records which of the five keys were
 * seen. When all five appear, the primary constructor is called directly. Otherwise the Kotlin
 * defaults constructor is called by reflection with that mask, so absent properties take the
 * defaults declared in `NewTokens`. The reflected constructor is looked up once and cached in a
 * volatile field shared by later calls. Writing names all five keys in declaration order.
 */
package com.melretro.data.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class NewTokensJsonAdapter(moshi: Moshi) : JsonAdapter<NewTokens>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "accessToken",
        "identityToken",
        "expiresIn",
        "tokenType"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "isSuccessful")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessToken")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiresIn")
    /**
     * Volatile, so a constructor stored by one thread is visible to others. Two threads racing may
     * both look it up, but each stores an equivalent constructor.
     */
    @Volatile
    private var _constructorRef: Constructor<NewTokens>? = null
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NewTokens").append(')')
    }

    override fun fromJson(reader: JsonReader): NewTokens {
        var identityToken: String? = null
        var accessToken: String? = null
        // Starts non-null. The check after reading "success" ensures it is never null when the key
        // was present.
        var isSuccessful: Boolean? = false
        // 0 is only a placeholder. If "expiresIn" is absent, its mask bit stays set and the
        // constructor substitutes the declared default of -1.
        var expiresIn = 0L
        var tokenType: String? = null
        // The mask starts as all ones (-1), and each key read clears its bit: success 1,
        // accessToken 2, identityToken 4, expiresIn 8, tokenType 16. For example, if only success
        // and accessToken are read, the mask becomes -1 & ~1 & ~2 = -4.
        var mask0 = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> { isSuccessful = this.booleanAdapter.fromJson(reader)
                      if (isSuccessful == null) {
                               // An explicit JSON null for "success" is an error; it does not fall
                               // back to the default of false.
                               throw unexpectedNull("isSuccessful", "success", reader)
                      }
                      mask0 = mask0 and 1.inv()
                    }
                1 -> {
                  accessToken = this.stringAdapter.fromJson(reader)
                            // An explicit null still clears the bit, so the value read replaces
                            // the default.
                            mask0 = mask0 and 2.inv()
                }
                2 -> {
                  identityToken = this.stringAdapter.fromJson(reader)
                            mask0 = mask0 and 4.inv()
                }
                3 -> {
                  expiresIn = this.longAdapter.fromJson(reader) ?: throw unexpectedNull(
                                "expiresIn",
                                "expiresIn",
                                reader
                            )
                            mask0 = mask0 and 8.inv()
                }
                4 -> {
                  tokenType = this.stringAdapter.fromJson(reader)
                            mask0 = mask0 and 16.inv()
                }
                -1 -> {
                  reader.skipName()
                            reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared (-1 & ~31), meaning every key was seen and no
        // default is needed.
        if (mask0 == -32) {
            return NewTokens(
                isSuccessful = isSuccessful!!,
                accessToken = accessToken,
                identityToken = identityToken,
                expiresIn = expiresIn,
                tokenType = tokenType
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: the five
            // properties in order, then the int mask, then the marker type.
            val localConstructor: Constructor<NewTokens> = _constructorRef
                ?: NewTokens::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    _constructorRef = it
                }
            // Each set bit in mask0 tells the constructor to ignore the passed value and use that
            // property's default. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                isSuccessful,
                accessToken,
                identityToken,
                expiresIn,
                tokenType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NewTokens?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        this.booleanAdapter.toJson(writer, value.isSuccessful)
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

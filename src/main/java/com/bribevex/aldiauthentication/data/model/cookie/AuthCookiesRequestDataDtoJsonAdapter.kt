/*
 * Reads and writes AuthCookiesRequestDataDto. Its type property has a Kotlin default, and its
 * attributes object is passed to the attributes adapter. fromJson records in a bit mask whether
 * type was present. If it was, fromJson calls the plain constructor. If not, it calls Kotlin's
 * synthetic defaults constructor, found by reflection and cached, so the default type applies. The
 * attributes key is required on both paths.
 */
package com.bribevex.aldiauthentication.data.model.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthCookiesRequestDataDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthCookiesRequestDataDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "attributes")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val attributesAdapter: JsonAdapter<AuthCookiesRequestAttributesDto> =
        moshi.adapter(AuthCookiesRequestAttributesDto::class.java, emptySet(), "authCookiesRequestAttributesDto")

    @Volatile
    private var constructorRef: Constructor<AuthCookiesRequestDataDto>? = null

    override fun fromJson(reader: JsonReader): AuthCookiesRequestDataDto {
        var type: String? = null
        // Bit 0 stands for the type parameter, and a set bit tells the synthetic constructor to
        // use the default. Starting at -1 marks the parameter as defaulted until a value is read.
        var mask0 = -1
        var attributes: AuthCookiesRequestAttributesDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Reading type clears bit 0: -1 and 0xFFFFFFFE gives -2. A null type throws before
                // the mask changes.
                0 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    // clears the bit of the defaulted "type" parameter
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "authCookiesRequestAttributesDto", "attributes", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -2 means a non-null type was read, so the cast cannot meet null and no
        // defaults are needed.
        if (mask0 == -2) {
            return AuthCookiesRequestDataDto(type as String, attributes ?: throw Util.missingProperty(
                "authCookiesRequestAttributesDto", "attributes", reader
            ))
        }
        
        // The constructor is looked up on first need with the parameters (String, attributes, Int
        // mask, marker) and stored in the volatile field. Concurrent first calls may each do the
        // lookup before one stores it.
        val localConstructor = constructorRef ?: AuthCookiesRequestDataDto::class.java.getDeclaredConstructor(
            String::class.java,
            AuthCookiesRequestAttributesDto::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // On this path the mask is -1 and type is null. The constructor ignores that null and uses
        // login-frontdoor because bit 0 is set. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            type,
            attributes ?: throw Util.missingProperty(
                "authCookiesRequestAttributesDto", "attributes", reader
            ),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthCookiesRequestDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // type is always written, even when it holds the default.
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.authCookiesRequestAttributesDto)
        writer.endObject()
    }

    /**
     * 47 = 21 + 25 + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AuthCookiesRequestDataDto").append(')')
    }
}

/*
 * Reads and writes YextGeoSearchDto with Moshi; meta is required and response is optional. While
 * reading, fromJson records in mask0 whether response was seen. If it was, the primary constructor
 * is called directly; if not, the cached default-argument constructor is invoked by reflection, so
 * the class's default response is used. An explicit JSON null for either key throws
 * unexpectedNull, and a missing meta throws missingProperty.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class YextGeoSearchDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YextGeoSearchDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meta",
        "response")

    private val yextMetaDtoAdapter: JsonAdapter<YextMetaDto> =
        moshi.adapter(YextMetaDto::class.java, emptySet(), "meta")

    /**
     * Non-null adapter: a null it returns is turned into unexpectedNull below rather than
     * accepted.
     */
    private val yextResponseDtoAdapter: JsonAdapter<YextResponseDto> =
        moshi.adapter(YextResponseDto::class.java, emptySet(), "response")

    /**
     * Holds the reflected default-argument constructor once found, so reflection is skipped on
     * later reads that lack response.
     */
    @Volatile
    private var constructorRef: Constructor<YextGeoSearchDto>? = null

    override fun fromJson(reader: JsonReader): YextGeoSearchDto? {
        var meta: YextMetaDto? = null
        var response: YextResponseDto? = null
        // All bits set marks every defaultable parameter as missing. Bit 1 (0x2) stands for
        // response, the second constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    meta = yextMetaDtoAdapter.fromJson(reader)
                    if (meta == null) {
                        throw Util.unexpectedNull("meta", "meta", reader)
                    }
                }
                1 -> {
                    response = yextResponseDtoAdapter.fromJson(reader)
                    if (response == null) {
                        throw Util.unexpectedNull("response", "response", reader)
                    }
                    // Clearing bit 1 works like this: -1 and 0xfffffffd gives 0xfffffffd, which is
                    // exactly the value tested after the loop.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // True only when response was read, so response!! holds here. When response is absent,
        // mask0 is still -1 and the else branch runs.
        if (mask0 == 0xfffffffd.toInt()) {
            if (meta == null) {
                throw Util.missingProperty("meta", "meta", reader)
            }
            return YextGeoSearchDto(
                 meta = meta,
                 response = response!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            if (constructor == null) {
                // The signature is the two property types, then the int mask and the marker class
                // of the Kotlin default-argument constructor.
                constructor = YextGeoSearchDto::class.java.getDeclaredConstructor(YextMetaDto::class.java,
                    YextResponseDto::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }


            // Checked before newInstance, so a missing meta throws missingProperty instead of
            // reaching the constructor as null.
            if (meta == null) {
                throw Util.missingProperty("meta", "meta", reader)
            }
            // response is null here and bit 1 is set in mask0, so the constructor supplies the
            // default response instead.
            val resultInstance = constructor.newInstance(
                meta,
                response,
                mask0,
                null
            )
            return resultInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: YextGeoSearchDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        yextMetaDtoAdapter.toJson(writer, value_.meta)
        writer.name("response")
        yextResponseDtoAdapter.toJson(writer, value_.response)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the result: 21 for the prefix, 16 for "YextGeoSearchDto" and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("YextGeoSearchDto").append(')')
    }
}

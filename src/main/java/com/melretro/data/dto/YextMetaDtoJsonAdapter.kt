/*
 * Converts a JSON object with keys uuid and errors into YextMetaDto and back. fromJson reads the
 * keys in any order and records in mask0 whether errors appeared. It then calls the plain
 * constructor, or, when errors was absent, a defaults constructor found by reflection and cached
 * in constructorRef. toJson writes both keys every time.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class YextMetaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YextMetaDto>() {
    /**
     * selectName returns the position in this list: 0 for uuid, 1 for errors, and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "errors")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "uuid")
    private val listOfYextErrorDtoAdapter: JsonAdapter<List<YextErrorDto>> =
        moshi.adapter<List<YextErrorDto>>(Types.newParameterizedType(List::class.java,
            YextErrorDto::class.java), emptySet(), "errors")

    /**
     * Set after the first lookup and reused; volatile so that a reference stored by one thread is
     * seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<YextMetaDto>? = null

    /**
     * Capacity 33 is the exact length: 21 for the prefix, 11 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("YextMetaDto").append(')')
    }

    override fun fromJson(reader: JsonReader): YextMetaDto {
        var uuid: String? = null
        var errors: List<YextErrorDto>? = null
        // A set bit marks a constructor parameter to fill from its default; only errors has a bit
        // here, value 2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    errors = listOfYextErrorDtoAdapter.fromJson(reader)
                    // A JSON null for errors is rejected, while an absent key falls through to the
                    // default.
                    if (errors == null) {
                        throw Util.unexpectedNull("errors", "errors", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is -3, so this branch runs only when errors was read.
        return if (mask0 == -3) {
            YextMetaDto(
                uuid = uuid,
                errors = errors as List<YextErrorDto>
            )
        } else {
            // Some properties were absent: let the synthetic constructor apply their defaults.
            val localConstructorRef = constructorRef
            val constructorRef = localConstructorRef ?: YextMetaDto::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            val newInstance = constructorRef.newInstance(
                uuid,
                errors,
                mask0,
                null
            )
            newInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: YextMetaDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)

        writer.name("errors")
        listOfYextErrorDtoAdapter.toJson(writer, value.errors)

        writer.endObject()
    }
}

/*
 * Parses and writes AemRootFolderPathDto as an object holding a single aemRootFolderPath string,
 * using one string adapter from Moshi. fromJson fails on a null value as soon as it is read. It
 * fails on an absent key only after the object has been consumed. Other keys are skipped.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AemRootFolderPathDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AemRootFolderPathDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aemRootFolderPath")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "aemRootFolderPath")

    override fun fromJson(reader: JsonReader): AemRootFolderPathDto {
        var aemRootFolderPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"aemRootFolderPath": null} ends here with the exception from
                // Util.unexpectedNull, which carries the reader's path.
                0 -> aemRootFolderPath = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("aemRootFolderPath",
                        "aemRootFolderPath", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check comes after endObject, so {"other":1} is read to its end before the
        // missing-property error is thrown.
        return AemRootFolderPathDto(
            aemRootFolderPath = aemRootFolderPath ?: throw
            Util.missingProperty("aemRootFolderPath", "aemRootFolderPath", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AemRootFolderPathDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aemRootFolderPath")
        stringAdapter.toJson(writer, value_.aemRootFolderPath)
        writer.endObject()
    }

    /**
     * 42 is the built length: 21 + 20 for the class name + 1.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AemRootFolderPathDto").append(')')
        }
}

/*
 * Builds a Currency from a JSON object by reading only its symbol key and skipping all others. It
 * writes the value back as an object holding just symbol.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CurrencyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Currency>() {
    /**
     * A second known key would need its own index here and its own branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("symbol")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "symbol")

    override fun fromJson(reader: JsonReader): Currency {
        var symbol: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check is made, so an absent key or a null value leaves symbol null, and
                // it is passed to Currency unchanged.
                0 -> symbol = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Currency(
            symbol = symbol
        )
    }

    override fun toJson(writer: JsonWriter, value_: Currency?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.endObject()
    }

    /**
     * 30 = 21 for the prefix + 8 for Currency + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Currency").append(')')
        }
}

/*
 * Reads and writes CurrencyDto as an object with code, name and symbol strings, all sharing one
 * string adapter. The keys may arrive in any order. fromJson rejects a null value as soon as it is
 * read. After the object is closed, it reports the first of code, name and symbol that is still
 * unset.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CurrencyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrencyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "symbol")

    /**
     * This one adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    override fun fromJson(reader: JsonReader): CurrencyDto {
        var code: String? = null
        var name: String? = null
        var symbol: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"code":"EUR","name":null} fails on name in branch 1, before the
                // absence of symbol is ever checked.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
                        "symbol", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are evaluated in order, so when code and symbol are both absent the error
        // names code.
        return CurrencyDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurrencyDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order code, name, symbol, whatever order the input used.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.endObject()
    }

    /**
     * 33 = 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("CurrencyDto").append(')')
        }
}

/*
 * Converts SalesUnitDto to and from a JSON object by hand with Moshi's streaming reader and
 * writer. fromJson collects each of the six keys into a local variable and skips unknown keys. It
 * builds the DTO only after the whole object is read. toJson writes the same six keys in a fixed
 * order. Every field is nullable here, so no key is required and a JSON null is accepted for any
 * of them.
 */
package com.melretro.data.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SalesUnitDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SalesUnitDto>() {

    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson; a new key is appended here and handled by the next branch number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "conversion",
        "precision",
        "isDisplayed",
        "isDefault",
        "productMeasurementUnitCode"
    )

    /**
     * One nullable Int adapter serves id, conversion and precision alike, and the boxed Int type
     * lets a JSON null read as null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isDisplayed"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productMeasurementUnitCode"
    )

    override fun fromJson(reader: JsonReader): SalesUnitDto {
        var id: Int? = null
        var conversion: Int? = null
        var precision: Int? = null
        var isDisplayed: Boolean? = null
        var isDefault: Boolean? = null
        var productMeasurementUnitCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"id":3,"extra":true,"id":5} skips extra, and because a repeated key
            // overwrites its local, id ends as 5 while the other five fields stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1, selectName has not consumed the name, so both the name and its value
                    // are skipped to keep the reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                }
                1 -> {
                    conversion = intAdapter.fromJson(reader)
                }
                2 -> {
                    precision = intAdapter.fromJson(reader)
                }
                3 -> {
                    isDisplayed = booleanAdapter.fromJson(reader)
                }
                4 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                }
                5 -> {
                    productMeasurementUnitCode = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SalesUnitDto(
            id = id,
            conversion = conversion,
            precision = precision,
            isDisplayed = isDisplayed,
            isDefault = isDefault,
            productMeasurementUnitCode = productMeasurementUnitCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: SalesUnitDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("conversion")
        intAdapter.toJson(writer, value_.conversion)

        writer.name("precision")
        intAdapter.toJson(writer, value_.precision)

        writer.name("isDisplayed")
        booleanAdapter.toJson(writer, value_.isDisplayed)

        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)

        writer.name("productMeasurementUnitCode")
        stringAdapter.toJson(writer, value_.productMeasurementUnitCode)
        writer.endObject()
    }

    /**
     * The capacity of 34 equals the length of the fixed label, so the builder never grows.
     */
    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(SalesUnitDto)") }
}

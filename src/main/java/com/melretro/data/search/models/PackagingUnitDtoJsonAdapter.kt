/*
 * Converts PackagingUnitDto to and from a JSON object with six keys. fromJson reads each
 * recognised key into a local and skips unknown keys. It then checks that typeName was seen before
 * it builds the DTO. toJson writes all six keys in the same order as options. The String? adapter
 * serves all five optional string fields, so there are only two string adapters and one Boolean
 * adapter.
 */
package com.melretro.data.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PackagingUnitDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackagingUnitDto>() {

    /**
     * selectName returns positions 0 to 5 in this list, and the when in fromJson uses them as
     * branch numbers. Inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "typeName",
        "defaultAmount",
        "isAmountVariable",
        "amountMin",
        "amountMax",
        "amountInterval"
    )

    /**
     * This adapter is typed non-null, but it is resolved from the same String class as
     * defaultAmountAdapter. The non-null rule for typeName comes from the checks in fromJson.
     */
    private val typeNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "typeName")

    private val defaultAmountAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "defaultAmount")

    /**
     * javaObjectType asks Moshi for the boxed Boolean, so a JSON null reads as null.
     */
    private val isAmountVariableAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAmountVariable")

    override fun fromJson(reader: JsonReader): PackagingUnitDto {
        var typeName: String? = null
        var defaultAmount: String? = null
        var isAmountVariable: Boolean? = null
        var amountMin: String? = null
        var amountMax: String? = null
        var amountInterval: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If typeName is present with JSON null, it fails at once with unexpectedNull. If
                // it is absent, only the missingProperty check after the loop catches it.
                0 -> {
                    typeName = typeNameAdapter.fromJson(reader)
                    if (typeName == null) {
                        throw Util.unexpectedNull("typeName", "typeName", reader)
                    }
                }

                1 -> defaultAmount = defaultAmountAdapter.fromJson(reader)

                2 -> isAmountVariable = isAmountVariableAdapter.fromJson(reader)

                // amountMin, amountMax and amountInterval reuse the String? adapter because they
                // share its type.
                3 -> amountMin = defaultAmountAdapter.fromJson(reader)

                4 -> amountMax = defaultAmountAdapter.fromJson(reader)

                5 -> amountInterval = defaultAmountAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Example: {"defaultAmount":"1"} runs the loop without setting typeName and throws
        // missingProperty here. Missing optional fields never cause this.
        if (typeName == null) {
            throw Util.missingProperty("typeName", "typeName", reader)
        }

        return PackagingUnitDto(
            typeName = typeName,
            defaultAmount = defaultAmount,
            isAmountVariable = isAmountVariable,
            amountMin = amountMin,
            amountMax = amountMax,
            amountInterval = amountInterval
        )
    }

    override fun toJson(writer: JsonWriter, value_: PackagingUnitDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("typeName")
        typeNameAdapter.toJson(writer, value_.typeName)

        writer.name("defaultAmount")
        defaultAmountAdapter.toJson(writer, value_.defaultAmount)

        writer.name("isAmountVariable")
        isAmountVariableAdapter.toJson(writer, value_.isAmountVariable)

        writer.name("amountMin")
        defaultAmountAdapter.toJson(writer, value_.amountMin)

        writer.name("amountMax")
        defaultAmountAdapter.toJson(writer, value_.amountMax)

        writer.name("amountInterval")
        defaultAmountAdapter.toJson(writer, value_.amountInterval)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PackagingUnitDto)"
}

/*
 * Converts an image JSON object to ImageDto and back with Moshi. At construction it takes four
 * delegate adapters from the Moshi instance. fromJson walks the object's keys once, matching each
 * against options and passing the value to the matching delegate. It then builds ImageDto, failing
 * if a required key was never seen. toJson writes the same four keys in a fixed order with the
 * same delegates, so its output has every key that fromJson needs.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ImageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageDto>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order. The JSON key ":reference-type" feeds the referenceType property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "altText",
        "originals",
        ":reference-type",
        "variants",
    )

    /**
     * This delegate accepts a JSON null and returns null. That is why only altText may end up
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "altText",
    )

    /**
     * Reads the "originals" array element by element with whatever adapter Moshi holds for
     * Original.
     */
    private val originalsAdapter:
        JsonAdapter<List<Original>> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Original::class.java,
            ),
            emptySet(),
            "originals",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "referenceType",
    )

    /**
     * Reads "variants" as an object whose keys become map keys and whose values go through Moshi's
     * Variant adapter.
     */
    private val mapOfStringVariantAdapter:
        JsonAdapter<Map<String, Variant>> = moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Variant::class.java,
            ),
            emptySet(),
            "variants",
        )

    override fun fromJson(reader: JsonReader): ImageDto {
        reader.beginObject()
        var altText: String? = null
        var originals: List<Original>? = null
        var referenceType: String? = null
        var variants: Map<String, Variant>? = null
        while (reader.hasNext()) {
            // For a key not in options, selectName returns -1 and does not consume the name. Both
            // the name and its value must then be skipped to keep the reader in step.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null and an absent key both leave altText null; neither is an error.
                0 -> altText = nullableStringAdapter.fromJson(reader)
                // A key that is present but null throws a JsonDataException naming both the
                // property and the JSON key. A repeated key overwrites the earlier value.
                1 -> originals = originalsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originals", "originals", reader)
                2 -> referenceType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("referenceType", ":reference-type", reader)
                3 -> variants = mapOfStringVariantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("variants", "variants", reader)
            }
        }
        reader.endObject()
        // Missing required keys are reported only after endObject, checked in argument order:
        // originals, then referenceType, then variants.
        return ImageDto(
            altText = altText,
            originals = originals ?: throw Util.missingProperty("originals", "originals", reader),
            referenceType = referenceType
                ?: throw Util.missingProperty("referenceType", ":reference-type", reader),
            variants = variants ?: throw Util.missingProperty("variants", "variants", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageDto?) {
        // Only non-null values can be written; callers that need null support must wrap the
        // adapter as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("altText")
        // A null altText reaches the delegate, which writes a JSON null. Whether the name survives
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.altText)
        writer.name("originals")
        originalsAdapter.toJson(writer, value.originals)
        writer.name(":reference-type")
        stringAdapter.toJson(writer, value.referenceType)
        writer.name("variants")
        mapOfStringVariantAdapter.toJson(writer, value.variants)
        writer.endObject()
    }

    /**
     * The capacity 30 is exactly the length of the result: 21 for "GeneratedJsonAdapter(", 8 for
     * "ImageDto" and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ImageDto").append(')') }
}

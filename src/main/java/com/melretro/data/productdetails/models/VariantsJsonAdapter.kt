/*
 * Converts between a JSON object with keys "buckets" and "options" and a Variants, in both
 * directions. fromJson collects both lists in whatever order they appear and skips unknown keys.
 * It requires both lists to be present and non-null. toJson writes buckets and then options.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VariantsJsonAdapter(moshi: Moshi) : JsonAdapter<Variants>() {
    /**
     * Index 0 is "buckets" and index 1 is "options"; the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buckets", "options")

    private val bucketsAdapter: JsonAdapter<List<Bucket>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Bucket::class.java
        ), emptySet(), "buckets"
    )

    /**
     * Builds a nested List<List<Option>> type, so an input like [[a,b],[c]] yields two inner lists
     * of Option.
     */
    private val optionsAdapter: JsonAdapter<List<List<Option>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(List::class.java, Option::class.java)
        ), emptySet(), "options"
    )

    override fun fromJson(reader: JsonReader): Variants {
        var buckets: List<Bucket>? = null
        var options: List<List<Option>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // this.options is required here. The local options declared above shadows the field,
            // so a bare options would name the list instead.
            when (reader.selectName(this.options)) {
                // A null "buckets" value throws now instead of falling through to the missing
                // check.
                0 -> buckets = bucketsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buckets", "buckets", reader)
                // The error reports the property as "options_" to distinguish it from the field.
                1 -> options = optionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("options_", "options", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both lists are mandatory. Input such as {"buckets":[]} passes for buckets but throws
        // missingProperty for options.
        return Variants(
            buckets = buckets ?: throw Util.missingProperty("buckets", "buckets", reader),
            options = options ?: throw Util.missingProperty("options_", "options", reader)
        )
    }

    /**
     * A null Variants is rejected, because this adapter only writes non-null values.
     */
    override fun toJson(writer: JsonWriter, value_: Variants?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buckets")
        bucketsAdapter.toJson(writer, value_.buckets)
        writer.name("options")
        optionsAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Variants)"
}

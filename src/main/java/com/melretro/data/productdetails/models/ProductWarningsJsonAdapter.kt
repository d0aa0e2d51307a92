/*
 * Converts between a JSON object with keys "key", "message" and "slot" and a ProductWarnings, in
 * both directions. fromJson gathers each known key into a local variable and skips unknown keys.
 * It builds the object after endObject. toJson writes all three keys in a fixed order.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductWarningsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductWarnings>() {
    /**
     * Index order matters: 0 is "key", 1 is "message" and 2 is "slot", matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "message", "slot")

    /**
     * Typed as nullable String and also used for slot, since both fields are nullable strings.
     */
    private val keyAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val messageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ProductWarnings {
        var key: String? = null
        var message: String? = null
        var slot: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = keyAdapter.fromJson(reader)
                // A present but null "message" throws immediately; key and slot accept null.
                1 -> message = messageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                // Reads slot with keyAdapter because no separate slot adapter exists.
                2 -> slot = keyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key or slot stays null. Only an absent message throws, for example when the
        // input is {"key":"a"}.
        return ProductWarnings(
            key = key,
            message = message ?: throw Util.missingProperty("message", "message", reader),
            slot = slot
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductWarnings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, value_.key)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("slot")
        // slot is written through keyAdapter, the same adapter used to read it.
        keyAdapter.toJson(writer, value_.slot)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductWarnings)"
}

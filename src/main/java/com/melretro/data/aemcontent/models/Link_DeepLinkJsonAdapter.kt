/*
 * Maps Link.DeepLink to a JSON object with the keys "mobileAppNativeViewKey" and "type"; the first
 * fills the viewKey property. One string delegate reads and writes both values. Unknown keys are
 * skipped. A null value or a missing key raises JsonDataException, naming the Kotlin property and
 * the JSON key.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Link_DeepLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Link.DeepLink>() {
    /**
     * Index 0 is "mobileAppNativeViewKey" and index 1 is "type", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobileAppNativeViewKey", "type")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "viewKey",
    )

    override fun fromJson(reader: JsonReader): Link.DeepLink {
        reader.beginObject()
        var viewKey: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws immediately rather than leaving the field
                // unset.
                0 -> viewKey = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viewKey", "mobileAppNativeViewKey", reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // Example: {"type":"screen"} throws missingProperty for viewKey, reported with the key
        // "mobileAppNativeViewKey".
        return Link.DeepLink(
            viewKey = viewKey ?: throw Util.missingProperty("viewKey", "mobileAppNativeViewKey", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Link.DeepLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the JSON key name, so a round trip through fromJson finds viewKey again.
        writer.name("mobileAppNativeViewKey")
        nullableStringAdapter.toJson(writer, value.viewKey)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 35 = 21 for the prefix + 13 for "Link.DeepLink" + 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Link.DeepLink").append(')') }
}

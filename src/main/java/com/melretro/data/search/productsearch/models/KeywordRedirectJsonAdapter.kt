/*
 * Converts KeywordRedirect to and from JSON with Moshi. fromJson keeps a separate String adapter
 * for required and optional text. A JSON null for url, name or isRedirect throws at once, while
 * null or absent headline and body become null. After the object closes, any missing required key
 * throws before the value is built. toJson writes all five keys in the same order.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeywordRedirectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeywordRedirect>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url", "name", "headline", "body", "isRedirect"
    )

    /**
     * Used for url and name, where null is rejected by the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "url"
    )

    /**
     * Has the same String type as stringAdapter but is typed nullable, for headline and body.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "headline"
    )

    /**
     * Reads isRedirect, which must be present; there is no default when it is absent.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isRedirect"
    )

    override fun fromJson(reader: JsonReader): KeywordRedirect {
        var url: String? = null
        var name: String? = null
        // headline and body are never checked after the loop, so their absence is not an error.
        var headline: String? = null
        var body: String? = null
        var isRedirect: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "url",
                            "url",
                            reader
                        )
                }

                1 -> {
                    // name reuses url's adapter. A JSON null throws with the reader's path.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }

                2 -> {
                    // headline and body share one nullable adapter, and a JSON null simply stores
                    // null.
                    headline = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    body = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    // isRedirect has no fallback, so a JSON null throws right away.
                    isRedirect =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isRedirect",
                            "isRedirect",
                            reader
                        )
                }

                -1 -> {
                    // The unmatched name must be skipped before its value, because selectName
                    // leaves it unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing url, name or isRedirect throws here, after the whole object has been read.
        return KeywordRedirect(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            headline = headline,
            body = body,
            isRedirect = isRedirect ?: throw Util.missingProperty("isRedirect", "isRedirect", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeywordRedirect?) {
        // Nullable writes require wrapping this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.headline)

        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)

        writer.name("isRedirect")
        booleanAdapter.toJson(writer, value_.isRedirect)

        writer.endObject()
    }

    /**
     * The capacity of 37 equals 21 plus the 16 characters of "KeywordRedirect)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("KeywordRedirect)")
    }
}

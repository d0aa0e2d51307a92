/*
 * Converts HomeContentData to and from a JSON object whose only recognised key is "MobileApp". The
 * nested value goes to a MobileApp adapter taken from Moshi at construction. fromJson skips every
 * other key and builds the DTO after endObject. toJson writes the single key through the same
 * adapter.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 *
 *
 *This class provides a JSON adapter for the model of class type HomeContentData.
 */
class HomeContentDataJsonAdapter(moshi: Moshi) : JsonAdapter<HomeContentData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("MobileApp")

    private val mobileAppAdapter: JsonAdapter<MobileApp> = moshi.adapter(MobileApp::class.java,
            emptySet(), "mobileApp")

    override fun fromJson(reader: JsonReader): HomeContentData {
        var mobileApp: MobileApp? = null

        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The error names both the property mobileApp and the JSON key MobileApp,
                    // whose case differs.
                    mobileApp = mobileAppAdapter.fromJson(reader) ?: throw unexpectedNull("mobileApp",
                            "MobileApp", reader)

                }
            }
        }
        reader.endObject();
        // An empty object {} reaches here with mobileApp still null and fails with
        // missingProperty.
        return HomeContentData(
                mobileApp = mobileApp ?: throw missingProperty("mobileApp", "MobileApp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeContentData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MobileApp")
        mobileAppAdapter.toJson(writer, value.mobileApp)
        writer.endObject()
    }

    /**
     * 37 is the exact text length: 21 for the prefix, 15 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("HomeContentData").append(')') }
}

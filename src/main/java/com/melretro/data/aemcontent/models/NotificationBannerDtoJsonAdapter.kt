/*
 * Converts NotificationBannerDto to and from JSON with Moshi. fromJson walks the object's keys
 * once and matches each against the options table. It hands each value to one of the per-type
 * adapters built in the constructor. Results collect in local nullables and are checked only after
 * the object closes. toJson writes the same seven keys in a fixed order through the same adapters,
 * and the class keeps no per-call state in its fields.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NotificationBannerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationBannerDto>() {
    /**
     * Indices in this table are the values selectName returns, so the order here must match the
     * branch numbers in fromJson. Moving a key would send every later branch's value to the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type", "headline",
            "text", "bannerVariant", "bannerIcon", "bannerLinkItem")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isValid")

    /**
     * Serves both type and text, and both reject null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Used only for headline; unlike stringAdapter, a null from it is stored instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "headline")

    private val bannerVariantAdapter: JsonAdapter<BannerVariant> =
            moshi.adapter(BannerVariant::class.java, emptySet(), "bannerVariant")

    private val bannerIconAdapter: JsonAdapter<BannerIconDto> =
            moshi.adapter(BannerIconDto::class.java, emptySet(), "bannerIcon")

    private val bannerLinkItemAdapter: JsonAdapter<BannerLinkItemDto> =
            moshi.adapter(BannerLinkItemDto::class.java, emptySet(), "bannerLinkItem")

    public override fun toString(): String = "GeneratedJsonAdapter(NotificationBannerDto)"

    public override fun fromJson(reader: JsonReader): NotificationBannerDto {
        var isValid: Boolean? = null
        var type: String? = null
        var headline: String? = null
        var text: String? = null
        var bannerVariant: BannerVariant? = null
        var bannerIcon: BannerIconDto? = null
        var bannerLinkItem: BannerLinkItemDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key yields -1 and is skipped along with its value, so an extra "foo": 1
            // leaves every field untouched. A repeated known key is read again, and the later
            // value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here, during the loop, whereas an
                // absent key fails only after endObject below.
                0 -> isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid",
                        ":isValid", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        ":type", reader)
                2 -> headline = nullableStringAdapter.fromJson(reader)
                3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                4 -> bannerVariant = bannerVariantAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bannerVariant", "bannerVariant", reader)
                5 -> bannerIcon = bannerIconAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bannerIcon", "bannerIcon", reader)
                // Like headline, bannerLinkItem has no null check, so it stays null when absent or
                // when given as null.
                6 -> bannerLinkItem = bannerLinkItemAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields still null here were never seen. For example, input without "text"
        // throws a missing-property error that names both the property and the JSON key.
        return NotificationBannerDto(
                isValid = isValid ?: throw Util.missingProperty("isValid", ":isValid", reader),
                type = type ?: throw Util.missingProperty("type", ":type", reader),
                headline = headline,
                text = text ?: throw Util.missingProperty("text", "text", reader),
                bannerVariant = bannerVariant ?: throw Util.missingProperty("bannerVariant",
                        "bannerVariant", reader),
                bannerIcon = bannerIcon ?: throw Util.missingProperty("bannerIcon", "bannerIcon",
                        reader),
                bannerLinkItem = bannerLinkItem
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NotificationBannerDto?): Unit {
        // Only the DTO itself must be non-null; its nullable fields are still written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(":isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.name(":type")
        stringAdapter.toJson(writer, value_.type)
        // A null headline still goes through its adapter, so whether the key appears with null
        // depends on the writer's serializeNulls setting.
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("bannerVariant")
        bannerVariantAdapter.toJson(writer, value_.bannerVariant)
        writer.name("bannerIcon")
        bannerIconAdapter.toJson(writer, value_.bannerIcon)
        writer.name("bannerLinkItem")
        bannerLinkItemAdapter.toJson(writer, value_.bannerLinkItem)
        writer.endObject()
    }
}

/*
 * Moshi JSON adapter for TargetSuperBannerTeaserDto. fromJson reads the keys into null-initialised
 * locals and rejects an explicit null for the three required fields as soon as it is read. After
 * the object ends it rejects any required field that never appeared. toJson writes all six keys in
 * a fixed order.
 */
package com.melretro.data.adobetarget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.melretro.data.aemcontent.models.LinkItemDto

public class TargetSuperBannerTeaserDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TargetSuperBannerTeaserDto>() {
  /**
   * The index of each name must match the when branches in fromJson, for example imageUrl at 4 and
   * link at 5.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "title",
          "description",
          "backgroundColorValue",
          "textColorValue",
          "imageUrl",
          "link",
      )

  /**
   * Used for the three optional strings, so null values pass through.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Used for the two colour strings. A null from it is caught at each call site.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "backgroundColorValue")

  /**
   * A null link from this adapter is caught in fromJson, since link is required.
   */
  private val linkItemDtoAdapter: JsonAdapter<LinkItemDto> =
      moshi.adapter(LinkItemDto::class.java, emptySet(), "link")

  override fun toString(): String = "GeneratedJsonAdapter(TargetSuperBannerTeaserDto)"

  /**
   * Every local is nullable so that an absent key can be detected after the loop.
   */
  override fun fromJson(reader: JsonReader): TargetSuperBannerTeaserDto {
    var title: String? = null
    var description: String? = null
    var backgroundColorValue: String? = null
    var textColorValue: String? = null
    var imageUrl: String? = null
    var link: LinkItemDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        // Checked as soon as it is read. For example, {"backgroundColorValue":null} throws here
        // without reading the rest of the object.
        2 ->
            backgroundColorValue =
                stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "backgroundColorValue",
                        "backgroundColorValue",
                        reader,
                    )
        // The same immediate null check as backgroundColorValue.
        3 ->
            textColorValue =
                stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "textColorValue",
                        "textColorValue",
                        reader,
                    )
        4 -> imageUrl = nullableStringAdapter.fromJson(reader)
        // A JSON null for link fails here, while an absent link fails only in the constructor call
        // below.
        5 -> link = linkItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value are skipped so that the loop stays on key boundaries.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated top to bottom. For example, if both backgroundColorValue and link
    // are missing, the error names backgroundColorValue.
    return TargetSuperBannerTeaserDto(
        title = title,
        description = description,
        backgroundColorValue = backgroundColorValue ?: throw
            Util.missingProperty("backgroundColorValue", "backgroundColorValue", reader),
        textColorValue = textColorValue ?: throw Util.missingProperty("textColorValue",
            "textColorValue", reader),
        imageUrl = imageUrl,
        link = link ?: throw Util.missingProperty("link", "link", reader),
    )
  }

  /**
   * Required fields are always written with values, while the optional ones depend on
   * serializeNulls.
   */
  override fun toJson(writer: JsonWriter, value_: TargetSuperBannerTeaserDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("backgroundColorValue")
    stringAdapter.toJson(writer, value_.backgroundColorValue)
    writer.name("textColorValue")
    stringAdapter.toJson(writer, value_.textColorValue)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("link")
    linkItemDtoAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}

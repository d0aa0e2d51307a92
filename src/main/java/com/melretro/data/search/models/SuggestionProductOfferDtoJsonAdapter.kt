/*
 * Reads and writes SuggestionProductOfferDto as JSON through Moshi, holding one delegate adapter
 * per field type, each created once from the Moshi passed in. fromJson collects each known key
 * into a local and skips unknown ones. It requires name and urlSlugText, and a bitmask records
 * whether preFormattedUnitContent, the only defaulted parameter, was present. That mask decides
 * between a direct constructor call and the reflective Kotlin defaults constructor, whose lookup
 * is cached in constructorRef. toJson writes all thirteen keys in declaration order.
 */
package com.melretro.data.search.models

import com.melretro.data.dto.ProductPriceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class SuggestionProductOfferDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SuggestionProductOfferDto>() {
  /**
   * The position in this list is the value selectName returns, so the when branches in fromJson
   * follow the same order; index 11, preFormattedUnitContent, matches mask bit 0x800.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "brandName", "url",
      "urlSlugText", "prices", "images", "randomWeightType", "packagingUnit", "salesUnit",
      "productConcreteSku", "netContent", "preFormattedUnitContent", "contentUnit")

  /**
   * Used only for name and urlSlugText, the two required strings, whose null results fromJson
   * rejects.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandName")

  /**
   * The list type is built with Types.newParameterizedType, so each element is decoded by whatever
   * adapter Moshi has for ProductPriceDto or SuggestedProductImageDto.
   */
  private val pricesAdapter: JsonAdapter<List<ProductPriceDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductPriceDto::class.java),
      emptySet(), "prices")

  private val imagesAdapter: JsonAdapter<List<SuggestedProductImageDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SuggestedProductImageDto::class.java), emptySet(), "images")

  /**
   * javaObjectType requests boxed Integer, so randomWeightType may be null, unlike the primitive
   * int sizes in the image adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "randomWeightType")

  private val packagingUnitDtoAdapter: JsonAdapter<PackagingUnitDto?> =
      moshi.adapter(PackagingUnitDto::class.java, emptySet(), "packagingUnitDto")

  private val salesUnitDtoAdapter: JsonAdapter<SalesUnitDto?> =
      moshi.adapter(SalesUnitDto::class.java, emptySet(), "salesUnitDto")

  /**
   * Filled on the first parse that needs the defaults constructor, so later parses skip the
   * reflective lookup; volatile so one thread's write is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<SuggestionProductOfferDto>? = null

  public override fun fromJson(reader: JsonReader): SuggestionProductOfferDto {
    var name: String? = null
    var brandName: String? = null
    var url: String? = null
    var urlSlugText: String? = null
    var prices: List<ProductPriceDto>? = null
    var images: List<SuggestedProductImageDto>? = null
    var randomWeightType: Int? = null
    var packagingUnitDto: PackagingUnitDto? = null
    var salesUnitDto: SalesUnitDto? = null
    var productConcreteSku: String? = null
    var netContent: String? = null
    var preFormattedUnitContent: String? = null
    var contentUnit: String? = null
    // All bits start set, meaning every defaulted parameter takes its default unless its key is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> brandName = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        3 -> urlSlugText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlSlugText",
            "urlSlugText", reader)
        4 -> prices = pricesAdapter.fromJson(reader)
        5 -> images = imagesAdapter.fromJson(reader)
        6 -> randomWeightType = nullableIntAdapter.fromJson(reader)
        7 -> packagingUnitDto = packagingUnitDtoAdapter.fromJson(reader)
        8 -> salesUnitDto = salesUnitDtoAdapter.fromJson(reader)
        9 -> productConcreteSku = nullableStringAdapter.fromJson(reader)
        10 -> netContent = nullableStringAdapter.fromJson(reader)
        // The bit is cleared whenever the key appears, even with a JSON null, so an explicit null
        // is passed as given rather than treated as absent.
        11 -> {
          preFormattedUnitContent = nullableStringAdapter.fromJson(reader)
          // Value present: clear its mask bit so the constructor uses it instead of the default.
          mask0 = mask0 and 0x800.inv()}
        12 -> contentUnit = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0x800 cleared is 0xfffff7ff, so this branch runs only when
    // preFormattedUnitContent was in the input; if it was absent, mask0 is still -1.
    if (mask0 == 0xfffff7ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return SuggestionProductOfferDto(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          brandName = brandName,
          url = url,
          urlSlugText = urlSlugText ?: throw Util.missingProperty("urlSlugText", "urlSlugText",
              reader),
          prices = prices,
          images = images,
          randomWeightType = randomWeightType,
          packagingUnitDto = packagingUnitDto,
          salesUnitDto = salesUnitDto,
          sku = productConcreteSku,
          netContent = netContent,
          preFormattedUnitContent = preFormattedUnitContent,
          contentUnit = contentUnit
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SuggestionProductOfferDto> = this.constructorRef ?: SuggestionProductOfferDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, Int::class.javaObjectType, PackagingUnitDto::class.java, SalesUnitDto::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, DefaultConstructorMarker::class.java).also {
          // Stores the looked-up constructor so later parses reuse it.
          this.constructorRef = it
        }
      // Arguments follow the thirteen declared parameters, then mask0, whose set bit 0x800 makes
      // the constructor apply preFormattedUnitContent's default, then null for the
      // DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          brandName,
          url,
          urlSlugText ?: throw Util.missingProperty("urlSlugText", "urlSlugText", reader),
          prices,
          images,
          randomWeightType,
          packagingUnitDto,
          salesUnitDto,
          productConcreteSku,
          netContent,
          preFormattedUnitContent,
          contentUnit,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key, including null ones; a null DTO itself is refused.
   */
  public override fun toJson(writer: JsonWriter, value_: SuggestionProductOfferDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("brandName")
    nullableStringAdapter.toJson(writer, value_.brandName)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("urlSlugText")
    stringAdapter.toJson(writer, value_.urlSlugText)
    writer.name("prices")
    pricesAdapter.toJson(writer, value_.prices)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("randomWeightType")
    nullableIntAdapter.toJson(writer, value_.randomWeightType)
    // The JSON key differs from the property name here, and for salesUnit and productConcreteSku,
    // matching the @Json mappings.
    writer.name("packagingUnit")
    packagingUnitDtoAdapter.toJson(writer, value_.packagingUnitDto)
    writer.name("salesUnit")
    salesUnitDtoAdapter.toJson(writer, value_.salesUnitDto)
    writer.name("productConcreteSku")
    nullableStringAdapter.toJson(writer, value_.sku)
    writer.name("netContent")
    nullableStringAdapter.toJson(writer, value_.netContent)
    writer.name("preFormattedUnitContent")
    nullableStringAdapter.toJson(writer, value_.preFormattedUnitContent)
    writer.name("contentUnit")
    nullableStringAdapter.toJson(writer, value_.contentUnit)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("SuggestionProductOfferDto").append(')')
  }
}

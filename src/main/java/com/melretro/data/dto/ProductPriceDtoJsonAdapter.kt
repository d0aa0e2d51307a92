/*
 * Reads and writes ProductPriceDto as a flat JSON object of nine optional keys. Three adapters
 * from the given Moshi instance do the value work: one String adapter is reused for all seven
 * string properties, one handles Currency and one a boxed Int. fromJson collects values into local
 * nullable variables while scanning keys in any order, then builds the object once at the end;
 * toJson writes all nine names in declaration order.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductPriceDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductPriceDto>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches 0 to 8 in
   * fromJson must stay in this order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formattedPrice",
      "formattedPerUnit",
      "formattedDisplayPrice",
      "formattedBottleDeposit",
      "formattedComparisonPrice",
      "formattedDisplayParWeight",
      "currency",
      "bottleDeposit",
      "wasPriceDisplay")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "formattedPrice")

  private val nullableCurrencyAdapter: JsonAdapter<Currency?> =
      moshi.adapter(Currency::class.java, emptySet(), "currency")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts JSON null and returns null,
   * whereas the primitive int adapter would reject it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bottleDeposit")

  override fun fromJson(reader: JsonReader): ProductPriceDto {
    reader.beginObject()
    var formattedPrice: String? = null
    var formattedPerUnit: String? = null
    var formattedDisplayPrice: String? = null
    var formattedBottleDeposit: String? = null
    var formattedComparisonPrice: String? = null
    var formattedDisplayParWeight: String? = null
    var currency: Currency? = null
    var bottleDeposit: Int? = null
    var wasPriceDisplay: String? = null
    while (reader.hasNext()) {
      // Keys may come in any order; if a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            formattedPrice = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
            formattedPerUnit = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
            formattedDisplayPrice = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
            formattedBottleDeposit = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
            formattedComparisonPrice = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
            formattedDisplayParWeight = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
            currency = nullableCurrencyAdapter.fromJson(reader)
        }
        7 -> {
            // A fractional or out-of-range bottleDeposit such as 1.5 makes the Int adapter throw
            // instead of truncating.
            bottleDeposit = nullableIntAdapter.fromJson(reader)
        }
        8 -> {
            wasPriceDisplay = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductPriceDto(
        formattedPrice = formattedPrice,
        formattedPerUnit = formattedPerUnit,
        formattedDisplayPrice = formattedDisplayPrice,
        formattedBottleDeposit = formattedBottleDeposit,
        formattedComparisonPrice = formattedComparisonPrice,
        formattedDisplayParWeight = formattedDisplayParWeight,
        currency = currency,
        bottleDeposit = bottleDeposit,
        wasPriceDisplay = wasPriceDisplay
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductPriceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties are passed through too; whether their names appear in the output depends on
    // the writer's serializeNulls setting.
    writer.name("formattedPrice")
    nullableStringAdapter.toJson(writer, value_.formattedPrice)
    writer.name("formattedPerUnit")
    nullableStringAdapter.toJson(writer, value_.formattedPerUnit)
    writer.name("formattedDisplayPrice")
    nullableStringAdapter.toJson(writer, value_.formattedDisplayPrice)
    writer.name("formattedBottleDeposit")
    nullableStringAdapter.toJson(writer, value_.formattedBottleDeposit)
    writer.name("formattedComparisonPrice")
    nullableStringAdapter.toJson(writer, value_.formattedComparisonPrice)
    writer.name("formattedDisplayParWeight")
    nullableStringAdapter.toJson(writer, value_.formattedDisplayParWeight)
    writer.name("currency")
    nullableCurrencyAdapter.toJson(writer, value_.currency)
    writer.name("bottleDeposit")
    nullableIntAdapter.toJson(writer, value_.bottleDeposit)
    writer.name("wasPriceDisplay")
    nullableStringAdapter.toJson(writer, value_.wasPriceDisplay)
    writer.endObject()
  }

  /**
   * Capacity 37 is the 21-character prefix, 15 for the class name and one for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductPriceDto").append(')')
    }
}

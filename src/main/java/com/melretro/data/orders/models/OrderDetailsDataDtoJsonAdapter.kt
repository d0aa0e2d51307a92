/*
 * Maps the order-details JSON object to and from OrderDetailsDataDto with no required keys.
 * fromJson starts every field at null, fills the ones it finds and skips unknown names, and toJson
 * writes all six keys back in a fixed order. The two String fields, checkInUrl and
 * pickupCodeDisplay, share one nullable String delegate. The items list goes through a
 * parameterized List adapter from the same moshi instance.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class OrderDetailsDataDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderDetailsDataDto>() {
  /**
   * The order of names here drives the when branches in fromJson, from index 0 for checkInUrl
   * through 5 for pickupCodeDisplay.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkInUrl", "timeslot",
      "shippingAddress", "items", "isAmendable", "pickupCodeDisplay")

  private val checkInUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "checkInUrl")

  private val timeslotAdapter: JsonAdapter<TimeSlotDto?> = moshi.adapter(TimeSlotDto::class.java,
      emptySet(), "timeslot")

  private val shippingAddressAdapter: JsonAdapter<ShippingAddressDto?> =
      moshi.adapter(ShippingAddressDto::class.java, emptySet(), "shippingAddress")

  private val itemsAdapter: JsonAdapter<List<OrderDetailsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderDetailsItem::class.java),
      emptySet(), "items")

  /**
   * javaObjectType requests the boxed java.lang.Boolean, whose adapter can return null for a JSON
   * null instead of requiring true or false.
   */
  private val isAmendableAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAmendable")

  /**
   * 41 = 21 for GeneratedJsonAdapter( + 19 characters of OrderDetailsDataDto + 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OrderDetailsDataDto").append(')') }

  public override fun fromJson(reader: JsonReader): OrderDetailsDataDto {
    var checkInUrl: String? = null
    var timeslot: TimeSlotDto? = null
    var shippingAddress: ShippingAddressDto? = null
    var items: List<OrderDetailsItem>? = null
    var isAmendable: Boolean? = null
    var pickupCodeDisplay: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> checkInUrl = checkInUrlAdapter.fromJson(reader)
        1 -> timeslot = timeslotAdapter.fromJson(reader)
        2 -> shippingAddress = shippingAddressAdapter.fromJson(reader)
        3 -> items = itemsAdapter.fromJson(reader)
        4 -> isAmendable = isAmendableAdapter.fromJson(reader)
        // pickupCodeDisplay reuses the String delegate built for checkInUrl, since both are
        // nullable strings.
        5 -> pickupCodeDisplay = checkInUrlAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys simply stay null, so {} yields an object with all six properties null.
    return OrderDetailsDataDto(
        checkInUrl = checkInUrl,
        timeslot = timeslot,
        shippingAddress = shippingAddress,
        items = items,
        isAmendable = isAmendable,
        pickupCodeDisplay = pickupCodeDisplay
    )
  }

  /**
   * Null properties are still named, and whether they are emitted depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: OrderDetailsDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkInUrl")
    checkInUrlAdapter.toJson(writer, value_.checkInUrl)
    writer.name("timeslot")
    timeslotAdapter.toJson(writer, value_.timeslot)
    writer.name("shippingAddress")
    shippingAddressAdapter.toJson(writer, value_.shippingAddress)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("isAmendable")
    isAmendableAdapter.toJson(writer, value_.isAmendable)
    writer.name("pickupCodeDisplay")
    checkInUrlAdapter.toJson(writer, value_.pickupCodeDisplay)
    writer.endObject()
  }
}

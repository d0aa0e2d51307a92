/*
 * Parses and writes OrderDto through Moshi, with one local variable per property. fromJson walks
 * the object's keys and maps each through options to a branch that reads the value with a typed
 * delegate adapter. Only after endObject does it build the DTO, throwing if id or serviceType was
 * never set. Nullable fields stay null when their key is absent. toJson does the reverse: it
 * writes all nine keys in the same order each time, and the delegates write any null values.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDto>() {
    /**
     * Index order here fixes the branch numbers in fromJson. For example, "timeslot" is 6 and
     * "checkInUrl" is 8, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reference",
        "status",
        "statusDisplay",
        "totalQuantityOfItems",
        "grandTotalDisplay",
        "createdDateDisplay",
        "timeslot",
        "serviceType",
        "checkInUrl",
    )

    /**
     * Both String adapters come from the same type and differ only in the name argument.
     * referenceAdapter serves the "reference" key and stringAdapter serves every other string key.
     */
    private val referenceAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * javaObjectType requests the boxed Integer type, which matches the nullable Int? property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalQuantityOfItems")
    private val timeSlotAdapter: JsonAdapter<TimeSlotDto?> = moshi.adapter(TimeSlotDto::class.java, emptySet(), "timeslot")
    private val serviceTypeAdapter: JsonAdapter<ServiceType?> = moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")

    override fun fromJson(reader: JsonReader): OrderDto {
        var id: String? = null
        var status: String? = null
        var statusDisplay: String? = null
        var totalQuantityOfItems: Int? = null
        var grandTotalDisplay: String? = null
        var createdDateDisplay: String? = null
        var timeslot: TimeSlotDto? = null
        var serviceType: ServiceType? = null
        var checkInUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "reference" throws here rather than falling through to the
                // missing-property check after the loop.
                0 -> id = referenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "reference", reader)
                1 -> status = stringAdapter.fromJson(reader)
                2 -> statusDisplay = stringAdapter.fromJson(reader)
                3 -> totalQuantityOfItems = nullableIntAdapter.fromJson(reader)
                4 -> grandTotalDisplay = stringAdapter.fromJson(reader)
                5 -> createdDateDisplay = stringAdapter.fromJson(reader)
                6 -> timeslot = timeSlotAdapter.fromJson(reader)
                // serviceType follows the same rule as id: a null is rejected while reading, and
                // absence is rejected after the loop.
                7 -> serviceType = serviceTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                8 -> checkInUrl = stringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key repeats, the last value read wins, because each branch just reassigns its
        // local.
        return OrderDto(
            id = id ?: throw Util.missingProperty("id", "reference", reader),
            status = status,
            statusDisplay = statusDisplay,
            totalQuantityOfItems = totalQuantityOfItems,
            grandTotalDisplay = grandTotalDisplay,
            createdDateDisplay = createdDateDisplay,
            timeslot = timeslot,
            serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            checkInUrl = checkInUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reference")
        referenceAdapter.toJson(writer, value_.id)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("statusDisplay")
        stringAdapter.toJson(writer, value_.statusDisplay)
        writer.name("totalQuantityOfItems")
        nullableIntAdapter.toJson(writer, value_.totalQuantityOfItems)
        writer.name("grandTotalDisplay")
        stringAdapter.toJson(writer, value_.grandTotalDisplay)
        writer.name("createdDateDisplay")
        stringAdapter.toJson(writer, value_.createdDateDisplay)
        writer.name("timeslot")
        timeSlotAdapter.toJson(writer, value_.timeslot)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("checkInUrl")
        stringAdapter.toJson(writer, value_.checkInUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderDto)"
}

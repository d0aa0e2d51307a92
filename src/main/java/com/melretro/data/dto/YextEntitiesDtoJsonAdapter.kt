/*
 * Converts between JSON objects and YextEntitiesDto with Moshi, mapping eleven JSON names onto
 * constructor parameters through a fixed options table whose index order must match the when
 * branches in fromJson. Reading fills local variables and then builds the object in one of two
 * ways. When categoryIds was present it calls the primary constructor; otherwise it calls the
 * Kotlin default-argument constructor, found by reflection and cached, so the declared default of
 * categoryIds applies. The meta key must be present, and both categoryIds and meta reject an
 * explicit JSON null. Writing emits every property in the same fixed order.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class YextEntitiesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YextEntitiesDto>() {
    /**
     * selectName returns the index of the matched name in this list, so "c_locationName" yields 3
     * and lands in locationName. Reordering this list without reordering the when branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
        "description", "hours", "c_locationName", "cityCoordinate", "yextDisplayCoordinate",
        "categoryIds", "timeZoneUtcOffset", "c_locatorFilterUS", "meta", "mainPhone")

    private val nullableYextAddressDtoAdapter: JsonAdapter<YextAddressDto?> =
        moshi.adapter(YextAddressDto::class.java, emptySet(), "address")

    /**
     * Shared by the four string properties: description, c_locationName, timeZoneUtcOffset and
     * mainPhone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableYextHoursDtoAdapter: JsonAdapter<YextHoursDto?> =
        moshi.adapter(YextHoursDto::class.java, emptySet(), "hours")

    private val nullableYextCoordinateDtoAdapter: JsonAdapter<YextCoordinateDto?> =
        moshi.adapter(YextCoordinateDto::class.java, emptySet(), "cityCoordinate")

    /**
     * categoryIds gets a non-null list adapter and c_locatorFilterUS a nullable one over the same
     * List<String> type, because only categoryIds is checked for JSON null.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "categoryIds")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "c_locatorFilterUS")

    private val yextStoreMetaDtoAdapter: JsonAdapter<YextStoreMetaDto> =
        moshi.adapter(YextStoreMetaDto::class.java, emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<YextEntitiesDto>? = null

    override fun fromJson(reader: JsonReader): YextEntitiesDto? {
        var address: YextAddressDto? = null
        var description: String? = null
        var hours: YextHoursDto? = null
        var locationName: String? = null
        var cityCoordinate: YextCoordinateDto? = null
        var yextDisplayCoordinate: YextCoordinateDto? = null
        var categoryIds: List<String>? = null
        var timeZoneUtcOffset: String? = null
        var locatorFilters: List<String>? = null
        var meta: YextStoreMetaDto? = null
        var mainPhone: String? = null
        // Bit mask of defaultable parameters still missing, starting with every bit set. Bit 6
        // (0x40) stands for categoryIds, the seventh constructor parameter, and is cleared once
        // that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> address = nullableYextAddressDtoAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> hours = nullableYextHoursDtoAdapter.fromJson(reader)
                3 -> locationName = nullableStringAdapter.fromJson(reader)
                4 -> cityCoordinate = nullableYextCoordinateDtoAdapter.fromJson(reader)
                5 -> yextDisplayCoordinate = nullableYextCoordinateDtoAdapter.fromJson(reader)
                6 -> {
                    categoryIds = listOfStringAdapter.fromJson(reader)
                    // An explicit null is rejected here rather than replaced by the default, so
                    // the default applies only when the key is absent.
                    if (categoryIds == null) {
                        throw Util.unexpectedNull("categoryIds", "categoryIds", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> timeZoneUtcOffset = nullableStringAdapter.fromJson(reader)
                8 -> locatorFilters = nullableListOfStringAdapter.fromJson(reader)
                9 -> {
                    meta = yextStoreMetaDtoAdapter.fromJson(reader)
                    if (meta == null) {
                        throw Util.unexpectedNull("meta", "meta", reader)
                    }
                }
                10 -> mainPhone = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: when categoryIds was read, -1 and 0xffffffbf gives 0xffffffbf, so this branch
        // calls the primary constructor and categoryIds!! cannot fail. When the key was absent,
        // mask0 stays -1 and the else branch runs.
        if (mask0 == 0xffffffbf.toInt()) {
            // meta has no default, so its absence is an error in both branches.
            if (meta == null) {
                throw Util.missingProperty("meta", "meta", reader)
            }
            return YextEntitiesDto(
                 address = address,
                 description = description,
                 hours = hours,
                 locationName = locationName,
                 cityCoordinate = cityCoordinate,
                 yextDisplayCoordinate = yextDisplayCoordinate,
                 categoryIds = categoryIds!!,
                 timeZoneUtcOffset = timeZoneUtcOffset,
                 c_locatorFilterUS = locatorFilters,
                 meta = meta,
                 mainPhone = mainPhone
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            // The signature lists the eleven property types, then the int mask and the marker
            // class, matching the synthetic constructor Kotlin generates for default arguments.
            if (constructor == null) {
                constructor = YextEntitiesDto::class.java.getDeclaredConstructor(YextAddressDto::class.java, String::class.java,
                    YextHoursDto::class.java, String::class.java, YextCoordinateDto::class.java, YextCoordinateDto::class.java,
                    List::class.java, String::class.java, List::class.java, YextStoreMetaDto::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }


            // Checked after the lookup but before newInstance, so a missing meta throws
            // missingProperty instead of passing null into the constructor.
            if (meta == null) {
                throw Util.missingProperty("meta", "meta", reader)
            }
            // mask0 still has bit 6 set, so the constructor substitutes the declared default for
            // categoryIds, whose local value is null here. The trailing null fills the marker
            // parameter.
            val resultInstance = constructor.newInstance(
                address,
                description,
                hours,
                locationName,
                cityCoordinate,
                yextDisplayCoordinate,
                categoryIds,
                timeZoneUtcOffset,
                locatorFilters,
                meta,
                mainPhone,
                mask0,
                null
            )
            return resultInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: YextEntitiesDto?) {
        // Null values are meant to be handled by wrapping this adapter with nullSafe, not inside
        // this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableYextAddressDtoAdapter.toJson(writer, value_.address)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("hours")
        nullableYextHoursDtoAdapter.toJson(writer, value_.hours)
        writer.name("c_locationName")
        nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("cityCoordinate")
        nullableYextCoordinateDtoAdapter.toJson(writer, value_.cityCoordinate)
        writer.name("yextDisplayCoordinate")
        nullableYextCoordinateDtoAdapter.toJson(writer, value_.yextDisplayCoordinate)
        writer.name("categoryIds")
        listOfStringAdapter.toJson(writer, value_.categoryIds)
        writer.name("timeZoneUtcOffset")
        nullableStringAdapter.toJson(writer, value_.timeZoneUtcOffset)
        writer.name("c_locatorFilterUS")
        nullableListOfStringAdapter.toJson(writer, value_.c_locatorFilterUS)
        writer.name("meta")
        yextStoreMetaDtoAdapter.toJson(writer, value_.meta)
        writer.name("mainPhone")
        nullableStringAdapter.toJson(writer, value_.mainPhone)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 15
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("YextEntitiesDto").append(')')
    }
}

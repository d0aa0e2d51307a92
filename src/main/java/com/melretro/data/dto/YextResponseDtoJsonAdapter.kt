/*
 * Reads and writes YextResponseDto as a JSON object with keys entities, count, distances and geo,
 * all of which have defaults. fromJson clears one bit of mask0 for each key it finds. If all four
 * were found, it calls the public constructor. Otherwise it passes the values and the mask to a
 * defaults constructor found by reflection and cached in constructorRef across calls. The lists
 * and count reject JSON null, while geo accepts it.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class YextResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YextResponseDto>() {
    /**
     * Positions 0 to 3 match the when branches in fromJson; unknown keys yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entities", "count", "distances",
        "geo")
    private val listOfYextEntitiesDtoAdapter: JsonAdapter<List<YextEntitiesDto>> =
        moshi.adapter<List<YextEntitiesDto>>(Types.newParameterizedType(List::class.java,
            YextEntitiesDto::class.java), emptySet(), "entities")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "count")
    private val listOfYextDistancesDtoAdapter: JsonAdapter<List<YextDistancesDto>> =
        moshi.adapter<List<YextDistancesDto>>(Types.newParameterizedType(List::class.java,
            YextDistancesDto::class.java), emptySet(), "distances")
    private val nullableYextResponseGeoAdapter: JsonAdapter<YextResponseGeo?> =
        moshi.adapter<YextResponseGeo?>(YextResponseGeo::class.java, emptySet(), "geo")

    /**
     * Looked up on the first call that lacks a key, then reused; volatile so that other threads
     * see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<YextResponseDto>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("YextResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): YextResponseDto {
        var entities: List<YextEntitiesDto>? = null
        // Starts at 0 rather than null so that, when count is absent, reflection can still unbox
        // it into the int parameter; the set mask bit makes the constructor use the declared
        // default instead.
        var count: Int? = 0
        var distances: List<YextDistancesDto>? = null
        var geo: YextResponseGeo? = null
        // Bits 1, 2, 4 and 8 stand for entities, count, distances and geo; a set bit means use the
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    entities = listOfYextEntitiesDtoAdapter.fromJson(reader)
                    if (entities == null) {
                        throw Util.unexpectedNull("entities", "entities", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    distances = listOfYextDistancesDtoAdapter.fromJson(reader)
                    if (distances == null) {
                        throw Util.unexpectedNull("distances", "distances", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    geo = nullableYextResponseGeoAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the null that was read is
                    // used rather than the default.
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with all four bits cleared is -16. For example, a body with only count gives -3,
        // which takes the reflective branch and defaults entities, distances and geo.
        return if (mask0 == -16) {
            YextResponseDto(
                entities = entities as List<YextEntitiesDto>,
                count = count!!,
                distances = distances as List<YextDistancesDto>,
                geo = geo
            )
        } else {
            // Some properties were absent: let the synthetic constructor apply their defaults.
            val localConstructorRef = constructorRef
            // The four property types are followed by the int mask and the marker type, which
            // together form the defaults constructor's signature.
            val constructorRef = localConstructorRef ?: YextResponseDto::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.java,
                List::class.java,
                YextResponseGeo::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            val newInstance = constructorRef.newInstance(
                entities,
                count,
                distances,
                geo,
                mask0,
                null
            )
            newInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: YextResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("entities")
        listOfYextEntitiesDtoAdapter.toJson(writer, value.entities)

        writer.name("count")
        intAdapter.toJson(writer, value.count)

        writer.name("distances")
        listOfYextDistancesDtoAdapter.toJson(writer, value.distances)

        writer.name("geo")
        nullableYextResponseGeoAdapter.toJson(writer, value.geo)

        writer.endObject()
    }
}

/*
 * Converts YextDayOfWeekDto to and from JSON while keeping the Kotlin default for openIntervals.
 * fromJson records in a bit mask whether openIntervals was read. If it was, the primary
 * constructor is called directly. If not, a reflective constructor that takes the mask fills in
 * the default, and that Constructor is cached for later calls.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class YextDayOfWeekDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YextDayOfWeekDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("openIntervals", "isClosed")

    private val listAdapter: JsonAdapter<List<YextOpenIntervalsDto>> = moshi.adapter(Types.newParameterizedType(
            List::class.java,
            YextOpenIntervalsDto::class.java), emptySet(), "openIntervals")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isClosed")

    /**
     * The field is volatile so a lookup made on one thread is seen by others; if two threads race,
     * the lookup only repeats and yields an equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<YextDayOfWeekDto>? = null

    override fun fromJson(reader: JsonReader): YextDayOfWeekDto {
        var openIntervals: List<YextOpenIntervalsDto>? = null
        var isClosed: Boolean? = null
        // Bit 0 stands for openIntervals. Every bit starts set, meaning use the default, and
        // clearing bit 0 turns -1 into 0xfffffffe, which is -2.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If openIntervals is present but null, this throws rather than using the
                    // default list; only a missing key gets the default.
                    openIntervals = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openIntervals",
                            "openIntervals", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                // isClosed has no default, so it needs no mask bit and may stay null.
                1 -> isClosed = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means openIntervals was read, so the non-null assertion below holds.
        return if (mask == 0xfffffffe.toInt()) {
            YextDayOfWeekDto(
                openIntervals = openIntervals!!,
                isClosed = isClosed
            )
        } else {
            // openIntervals was absent: use the default-arguments constructor so its default applies
            val constructorToUse = constructorCache
                    ?: YextDayOfWeekDto::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorCache = it }
            // The mask is passed unchanged as -1, so bit 0 tells the constructor to substitute
            // emptyList; the trailing null fills the marker parameter.
            constructorToUse.newInstance(openIntervals, isClosed, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: YextDayOfWeekDto?) {
        // A null DTO cannot be written directly; callers must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("openIntervals")
        listAdapter.toJson(writer, value.openIntervals)
        writer.name("isClosed")
        booleanAdapter.toJson(writer, value.isClosed)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("YextDayOfWeekDto").append(')')
    }
}

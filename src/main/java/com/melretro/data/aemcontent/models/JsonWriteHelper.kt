/*
 * Writes an Int through the given Moshi adapter, then writes a property name to the same writer.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

object JsonWriteHelper {
    fun writeIntThenName(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter, name: String) {
        adapter.toJson(writer, value)
        writer.name(name)
    }
}

/*
 * Registered with Moshi, this factory answers only for the base type without qualifier annotations
 * and builds one delegate adapter per subtype. Reading peeks the whole object to collect its
 * top-level keys and picks a subtype from them. It then reads the object from the real reader.
 * Writing picks the adapter by the value's exact class.
 */
package com.melretro.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a sealed link type whose JSON carries no type label: the first subtype whose keys are all
 * present in the object is read; an object matching none gives [empty], which is written as {}.
 */
class LinkJsonAdapterFactory<T : Any>(
    private val baseType: Class<T>,
    private val empty: T,
    private val subtypes: List<Pair<Set<String>, Class<out T>>>,
) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi try its other factories, so annotated uses and all other types
        // are not handled here.
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) return null
        // List order decides ties: an object with keys url and id matches a subtype needing only
        // url if that one comes first, so list larger key sets earlier; an empty key set matches
        // every object.
        val adapters = subtypes.map { (keys, subtype) -> Triple(keys, subtype, moshi.adapter<T>(subtype)) }
        return object : JsonAdapter<T>() {
            override fun fromJson(reader: JsonReader): T {
                val keys = HashSet<String>()
                // peekJson reads ahead without consuming, so the main reader still stands at the
                // object's start; a value that is not an object makes beginObject throw
                // JsonDataException.
                reader.peekJson().use { peek ->
                    peek.beginObject()
                    while (peek.hasNext()) {
                        keys.add(peek.nextName())
                        peek.skipValue()
                    }
                }
                val adapter = adapters.firstOrNull { keys.containsAll(it.first) }?.third
                if (adapter == null) {
                    // The unmatched object is still consumed so the reader stays in step with the
                    // enclosing JSON.
                    reader.skipValue()
                    return empty
                }
                return adapter.fromJson(reader)!!
            }

            override fun toJson(writer: JsonWriter, value: T?) {
                // Only the exact class matches, so a subclass of a listed subtype is written as
                // {}; value is never null here because nullSafe handles null first.
                val adapter = adapters.firstOrNull { it.second == value!!.javaClass }?.third
                if (adapter == null) {
                    writer.beginObject().endObject()
                } else {
                    adapter.toJson(writer, value)
                }
            }

            override fun toString() = "JsonAdapter(${baseType.simpleName})"
        }.nullSafe()
    }
}

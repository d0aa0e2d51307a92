/*
 * Maps the search metadata object to Meta and back. Parsing loops over the keys once, keeping each
 * recognised value in a nullable local and skipping the rest. It then requires "facets",
 * "pagination" and "sort" while allowing "spellingSuggestion" and "keywordRedirect" to be absent
 * or null. Facet, Pagination and Sort values go through adapters obtained from the Moshi instance
 * at construction, so their own rules apply inside those values.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Meta>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("spellingSuggestion", "keywordRedirect", "facets", "pagination", "sort")
  /**
   * This adapter is typed as String? because spellingSuggestion is optional, so its result is
   * stored without a check.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "spellingSuggestion")
  /**
   * Requested for Any, so keywordRedirect holds whatever Moshi's untyped reading yields, such as a
   * map for an object, a list for an array or a Double for a number.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "keywordRedirect")
  private val facetsAdapter: JsonAdapter<List<Facet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Facet::class.java), emptySet(),
      "facets")
  private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(Pagination::class.java,
      emptySet(), "pagination")
  private val sortAdapter: JsonAdapter<List<Sort>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sort::class.java), emptySet(),
      "sort")

  override fun fromJson(reader: JsonReader): Meta {
    var spellingSuggestion: String? = null
    var keywordRedirect: Any? = null
    var facets: List<Facet>? = null
    var pagination: Pagination? = null
    var sort: List<Sort>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> spellingSuggestion = stringAdapter.fromJson(reader)
        1 -> keywordRedirect = anyAdapter.fromJson(reader)
        2 -> facets = facetsAdapter.fromJson(reader) ?: throw unexpectedNull("facets", "facets",
            reader)
        3 -> pagination = paginationAdapter.fromJson(reader) ?: throw unexpectedNull("pagination",
            "pagination", reader)
        // An empty array is accepted and gives an empty list; only an absent or null "sort" fails.
        4 -> sort = sortAdapter.fromJson(reader) ?: throw unexpectedNull("sort", "sort", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"facets":[],"pagination":{...},"sort":[]} builds Meta with both optional
    // fields null, provided the pagination object itself parses.
    return Meta(
        spellingSuggestion = spellingSuggestion,
        keywordRedirect = keywordRedirect,
        facets = facets ?: throw missingProperty("facets", "facets", reader),
        pagination = pagination ?: throw missingProperty("pagination", "pagination", reader),
        sort = sort ?: throw missingProperty("sort", "sort", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Meta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("spellingSuggestion")
    stringAdapter.toJson(writer, value_.spellingSuggestion)
    writer.name("keywordRedirect")
    anyAdapter.toJson(writer, value_.keywordRedirect)
    writer.name("facets")
    facetsAdapter.toJson(writer, value_.facets)
    writer.name("pagination")
    paginationAdapter.toJson(writer, value_.pagination)
    writer.name("sort")
    sortAdapter.toJson(writer, value_.sort)
    writer.endObject()
  }

  /**
   * Capacity 26 is 21 prefix characters, 4 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')')
    }
}

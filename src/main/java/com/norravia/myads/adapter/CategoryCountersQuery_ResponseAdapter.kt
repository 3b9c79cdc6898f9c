/*
 * Reads the CategoryCountersQuery answer from b2c down to categoryAdsCounters, a list of counter
 * objects that each carry only a nullable type string. Each level's adapter delegates to the next
 * through obj(), and toJson writes the same structure back with every key present.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.norravia.myads.CategoryCountersQuery

object CategoryCountersQuery_ResponseAdapter {
  object Data : Adapter<CategoryCountersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("b2c")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryCountersQuery.Data {
      var _b2c: CategoryCountersQuery.B2c? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _b2c = B2c.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryCountersQuery.Data(_b2c)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryCountersQuery.Data) {
      writer.name("b2c")
      B2c.obj().nullable().toJson(writer, customScalarAdapters, value.b2c)
    }
  }

  object B2c : Adapter<CategoryCountersQuery.B2c> {
    val RESPONSE_NAMES: List<String> = listOf("categoryAdsCounters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryCountersQuery.B2c {
      // The local is named _counters but fills the categoryAdsCounters property of B2c.
      var _counters: List<CategoryCountersQuery.CategoryAdsCounter?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries may be null: [{"type": "x"}, null] gives a two-item list
          // whose second item is null, and a JSON null gives a null list.
          0 -> _counters = CategoryAdsCounter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryCountersQuery.B2c(_counters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryCountersQuery.B2c) {
      writer.name("categoryAdsCounters")
      // Reverse of the read: writes null for a null list and for each null entry.
      CategoryAdsCounter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.categoryAdsCounters)
    }
  }

  object CategoryAdsCounter : Adapter<CategoryCountersQuery.CategoryAdsCounter> {
    val RESPONSE_NAMES: List<String> = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryCountersQuery.CategoryAdsCounter {
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A counter object without a type key still parses and yields CategoryAdsCounter(null).
          0 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CategoryCountersQuery.CategoryAdsCounter(_type)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryCountersQuery.CategoryAdsCounter) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}

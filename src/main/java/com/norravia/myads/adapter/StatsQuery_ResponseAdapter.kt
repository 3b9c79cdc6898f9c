/*
 * Converts the stats query's JSON response to and from Kotlin objects through three nested
 * adapters. Data reads a "b2c" object, B2c reads a nullable list of nullable "stats" entries, and
 * Stat reads each entry's "date" string and "value" number. Each fromJson loops on selectName
 * until it gives no known index. Each toJson writes its fields in a fixed order and passes nulls
 * through as nulls.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.norravia.myads.StatsQuery

object StatsQuery_ResponseAdapter {

  object B2c : Adapter<StatsQuery.B2c> {
    val RESPONSE_NAMES: List<String> = listOf(
        "stats"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsQuery.B2c {
      // A field absent from the JSON keeps this null, so a B2c without "stats" is built with stats
      // = null.
      var _stats: List<StatsQuery.Stat?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain mirrors List<Stat?>?: obj wraps Stat as a JSON object, then each entry may
          // be null, then the list itself may be null, so [null, {"date":"x"}] yields a two-entry
          // list with a null first entry.
          0 -> _stats = Stat.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StatsQuery.B2c(
        stats = _stats
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatsQuery.B2c) {
      // The name must come before its value, because the writer pairs each value with the name
      // written just before it.
      writer.name("stats")
      Stat.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.stats)
    }
  }

  object Data : Adapter<StatsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "b2c"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsQuery.Data {
      var _b2c: StatsQuery.B2c? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The b2c object is nullable, so "b2c": null or a missing key both leave Data.b2c null.
          0 -> _b2c = B2c.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StatsQuery.Data(
        b2c = _b2c
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatsQuery.Data) {
      writer.name("b2c")
      B2c.obj().nullable().toJson(writer, customScalarAdapters, value.b2c)
    }
  }

  object Stat : Adapter<StatsQuery.Stat> {
    val RESPONSE_NAMES: List<String> = listOf(
        "date",
        "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsQuery.Stat {
      var _date: String? = null
      var _value: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The index follows RESPONSE_NAMES order: 0 is "date" and 1 is "value", so reordering
          // that list changes which branch fills which field.
          0 -> _date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StatsQuery.Stat(
        date = _date,
        value = _value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatsQuery.Stat) {
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}

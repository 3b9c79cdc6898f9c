/*
 * Translates the StatsHistoryQuery response to and from its Kotlin model, following the chain
 * Data, b2c, statsHistory, then a list of statistics entries. Each fromJson loops over the
 * object's keys and keeps the values whose names appear in RESPONSE_NAMES. It builds the model
 * when selectName signals the end of the object. Each toJson writes the same names in that order.
 * Nesting is built by composing adapters with obj(), nullable() and list(), so every level, the
 * list and each of its entries may be null.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.norravia.myads.StatsHistoryQuery

object StatsHistoryQuery_ResponseAdapter {
  object Data : Adapter<StatsHistoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("b2c")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsHistoryQuery.Data {
      var _b2c: StatsHistoryQuery.B2c? = null
      // selectName returns the matched index, or -1 once no keys remain, and the else branch turns
      // that into the loop exit.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _b2c = B2c.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StatsHistoryQuery.Data(
      _b2c
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatsHistoryQuery.Data) {
      writer.name("b2c")
      B2c.obj().nullable().toJson(writer, customScalarAdapters, value.b2c)
    }
  }

  object B2c : Adapter<StatsHistoryQuery.B2c> {
    val RESPONSE_NAMES: List<String> = listOf("statsHistory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsHistoryQuery.B2c {
      var _statsHistory: StatsHistoryQuery.StatsHistory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null statsHistory leaves B2c holding null instead of failing.
          0 -> _statsHistory = StatsHistory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StatsHistoryQuery.B2c(
      _statsHistory
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatsHistoryQuery.B2c) {
      writer.name("statsHistory")
      StatsHistory.obj().nullable().toJson(writer, customScalarAdapters, value.statsHistory)
    }
  }

  object StatsHistory : Adapter<StatsHistoryQuery.StatsHistory> {
    val RESPONSE_NAMES: List<String> = listOf("statistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsHistoryQuery.StatsHistory {
      var _statistics: List<StatsHistoryQuery.Statistic?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"statistics":[{"page_views":3},null]} this yields two entries: first a Statistic
          // with page_views 3 and null date and messages, then null.
          0 -> _statistics = Statistic.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StatsHistoryQuery.StatsHistory(
      _statistics
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatsHistoryQuery.StatsHistory) {
      writer.name("statistics")
      Statistic.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.statistics)
    }
  }

  object Statistic : Adapter<StatsHistoryQuery.Statistic> {
    /**
     * The index order matters: date is branch 0, page_views is 1 and messages is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("date", "page_views", "messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsHistoryQuery.Statistic {
      // date is kept as the raw string from the response, with no parsing here.
      var _date: String? = null
      var _page_views: Int? = null
      var _messages: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _page_views = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Counts are read as nullable integers, so a JSON null and an absent key both give null,
          // which stays distinct from a count of 0.
          2 -> _messages = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StatsHistoryQuery.Statistic(
        date = _date,
        page_views = _page_views,
        messages = _messages
      )
    }

    /**
     * Writes each key with its value or null, in RESPONSE_NAMES order, so reading the output back
     * through fromJson fills every field again.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatsHistoryQuery.Statistic) {
      writer.name("date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("page_views")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.page_views)
      writer.name("messages")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.messages)
    }
  }
}

/*
 * Reads and writes the JSON answer of AdBulkActionsStatisticsQuery as a chain of nested objects,
 * b2c then bulkActions then adStatistics, with one adapter object per level. Each fromJson fills
 * local variables from the fields it knows and builds its model once the loop stops. Each parent
 * hands the child object to Child.obj().nullable(), so a JSON null at any level becomes a Kotlin
 * null and parsing goes no deeper. toJson walks the same path and writes every field, nulls
 * included.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.norravia.myads.AdBulkActionsStatisticsQuery

object AdBulkActionsStatisticsQuery_ResponseAdapter {
  object Data : Adapter<AdBulkActionsStatisticsQuery.Data> {
    /**
     * The position of a name in this list is the number selectName returns, so the order must
     * match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("b2c")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsStatisticsQuery.Data {
      var _b2c: AdBulkActionsStatisticsQuery.B2c? = null
      // The loop runs until selectName gives an index outside RESPONSE_NAMES; a b2c key that never
      // appears leaves _b2c null rather than failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around B2c.fromJson, so B2c only reads
          // names; nullable() returns null for a JSON null before obj() is reached.
          0 -> _b2c = B2c.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdBulkActionsStatisticsQuery.Data(_b2c)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsStatisticsQuery.Data) {
      writer.name("b2c")
      B2c.obj().nullable().toJson(writer, customScalarAdapters, value.b2c)
    }
  }

  object B2c : Adapter<AdBulkActionsStatisticsQuery.B2c> {
    val RESPONSE_NAMES: List<String> = listOf("bulkActions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsStatisticsQuery.B2c {
      var _bulkActions: AdBulkActionsStatisticsQuery.BulkActions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bulkActions = BulkActions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdBulkActionsStatisticsQuery.B2c(_bulkActions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsStatisticsQuery.B2c) {
      writer.name("bulkActions")
      BulkActions.obj().nullable().toJson(writer, customScalarAdapters, value.bulkActions)
    }
  }

  object BulkActions : Adapter<AdBulkActionsStatisticsQuery.BulkActions> {
    val RESPONSE_NAMES: List<String> = listOf("adStatistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsStatisticsQuery.BulkActions {
      var _adStatistics: AdBulkActionsStatisticsQuery.AdStatistics? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _adStatistics = AdStatistics.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdBulkActionsStatisticsQuery.BulkActions(_adStatistics)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsStatisticsQuery.BulkActions) {
      writer.name("adStatistics")
      AdStatistics.obj().nullable().toJson(writer, customScalarAdapters, value.adStatistics)
    }
  }

  object AdStatistics : Adapter<AdBulkActionsStatisticsQuery.AdStatistics> {
    val RESPONSE_NAMES: List<String> = listOf("total", "success", "fail", "in_progress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsStatisticsQuery.AdStatistics {
      var _total: Int? = null
      var _success: Int? = null
      var _fail: Int? = null
      var _in_progress: Int? = null
      // Missing counters stay null: for {"total": 5, "fail": 1} the result is total 5, success
      // null, fail 1, in_progress null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _fail = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _in_progress = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdBulkActionsStatisticsQuery.AdStatistics(_total, _success, _fail, _in_progress)
    }

    /**
     * Writes all four keys in list order even when a value is null, so the output always carries
     * total, success, fail and in_progress.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsStatisticsQuery.AdStatistics) {
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("success")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("fail")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.fail)
      writer.name("in_progress")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.in_progress)
    }
  }
}

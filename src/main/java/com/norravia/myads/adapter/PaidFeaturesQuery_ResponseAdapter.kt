/*
 * Maps the PaidFeaturesQuery response between JSON and its model: Data wraps an optional b2c
 * object, which carries an optional list of paid features, each with four optional fields. Reading
 * walks keys with selectName, stores each match in a local and builds the model once the object
 * ends. Writing emits every key in a fixed order, nulls included. Data, B2c and PaidFeature are
 * chained through obj() adapters, so each nested level is read and written as its own JSON object.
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
import com.norravia.myads.PaidFeaturesQuery

object PaidFeaturesQuery_ResponseAdapter {
  object Data : Adapter<PaidFeaturesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("b2c")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaidFeaturesQuery.Data {
      var _b2c: PaidFeaturesQuery.B2c? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets b2c be JSON null, and a missing key leaves the local at null, so both
          // cases give a null b2c.
          0 -> _b2c = B2c.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaidFeaturesQuery.Data(
      _b2c
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaidFeaturesQuery.Data) {
      writer.name("b2c")
      B2c.obj().nullable().toJson(writer, customScalarAdapters, value.b2c)
    }
  }

  object B2c : Adapter<PaidFeaturesQuery.B2c> {
    val RESPONSE_NAMES: List<String> = listOf("paidFeatures")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaidFeaturesQuery.B2c {
      var _paidFeatures: List<PaidFeaturesQuery.PaidFeature?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read inside out: each item is an object that may be null, and the array itself may be
          // null. So [{"index_id":7},null] gives two entries, PaidFeature(7, null, null, null) and
          // null.
          0 -> _paidFeatures = PaidFeature.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaidFeaturesQuery.B2c(
      _paidFeatures
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaidFeaturesQuery.B2c) {
      writer.name("paidFeatures")
      PaidFeature.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.paidFeatures)
    }
  }

  object PaidFeature : Adapter<PaidFeaturesQuery.PaidFeature> {
    /**
     * This order fixes the index each when branch matches, so adding a key means appending it here
     * and adding a branch for it.
     */
    val RESPONSE_NAMES: List<String> = listOf("index_id", "index_type", "bought_at", "expires_at")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaidFeaturesQuery.PaidFeature {
      var _index_id: Int? = null
      var _index_type: String? = null
      var _bought_at: String? = null
      var _expires_at: String? = null
      // Every field is nullable, so an empty object {} still yields a PaidFeature with all four
      // values null. A repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _index_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _index_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _bought_at = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _expires_at = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaidFeaturesQuery.PaidFeature(
        index_id = _index_id,
        index_type = _index_type,
        bought_at = _bought_at,
        expires_at = _expires_at
      )
    }

    /**
     * Writes all four keys even when their values are null, so the output always has the full
     * shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaidFeaturesQuery.PaidFeature) {
      writer.name("index_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.index_id)
      writer.name("index_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.index_type)
      writer.name("bought_at")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bought_at)
      writer.name("expires_at")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expires_at)
    }
  }
}

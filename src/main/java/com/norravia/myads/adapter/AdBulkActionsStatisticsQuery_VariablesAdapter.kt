/*
 * Serializes the single id variable of AdBulkActionsStatisticsQuery as a non-optional string, so
 * the key is always written; reading variables back is not supported and throws
 * IllegalStateException.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norravia.myads.AdBulkActionsStatisticsQuery

object AdBulkActionsStatisticsQuery_VariablesAdapter : Adapter<AdBulkActionsStatisticsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsStatisticsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsStatisticsQuery) {
    // StringAdapter takes a non-null String, so id cannot be sent as null here.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

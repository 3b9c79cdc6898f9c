/*
 * Writes the variables of AdBulkActionsRetrieveActionHistoryQuery into a request. id is always
 * written; status, limit and offset are written only when set. Reading variables back is not
 * supported, so fromJson throws.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.norravia.myads.AdBulkActionsRetrieveActionHistoryQuery
import com.norravia.myads.type.adapter.AdBulkActionItemStatus_ResponseAdapter

object AdBulkActionsRetrieveActionHistoryQuery_VariablesAdapter : Adapter<AdBulkActionsRetrieveActionHistoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveActionHistoryQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * id is a required String and is written first. Only names and values are written here, inside
   * an object that the caller has opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveActionHistoryQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // An Absent value skips the name, so the server never receives that variable, while
    // Present(null) writes an explicit null. For example, limit = Present(20) with status and
    // offset Absent writes only id and "limit": 20.
    if (value.status is Optional.Present) {
      writer.name("status")
      AdBulkActionItemStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.offset is Optional.Present) {
      writer.name("offset")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.offset)
    }
  }
}

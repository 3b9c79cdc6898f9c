/*
 * Writes the variables of AdBulkActionsRetrieveAllActionHistoryQuery as JSON name/value pairs, and
 * works in one direction only, so reading them back throws. limit and offset are Optional and
 * appear only when Present, while sorting is always written through the sorting input adapter
 * wrapped by obj().
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.norravia.myads.AdBulkActionsRetrieveAllActionHistoryQuery
import com.norravia.myads.type.adapter.AdBulkActionHistorySortingInput_InputAdapter

object AdBulkActionsRetrieveAllActionHistoryQuery_VariablesAdapter : Adapter<AdBulkActionsRetrieveAllActionHistoryQuery> {
  /**
   * Variables are only ever sent, so any call to fromJson fails with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBulkActionsRetrieveAllActionHistoryQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBulkActionsRetrieveAllActionHistoryQuery) {
    // An Absent limit writes no key at all, while Present(null) writes "limit": null; offset below
    // follows the same rule.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.offset is Optional.Present) {
      writer.name("offset")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.offset)
    }
    writer.name("sorting")
    AdBulkActionHistorySortingInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.sorting)
  }
}

/*
 * Writes the two variables of AdRepostingMutation, adIds as a JSON array of ints followed by
 * action through the B2CRepostingAction adapter. Neither is Optional, so both keys are always
 * present, and fromJson throws because variables are never read back.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.norravia.myads.AdRepostingMutation
import com.norravia.myads.type.adapter.B2CRepostingAction_ResponseAdapter

object AdRepostingMutation_VariablesAdapter : Adapter<AdRepostingMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdRepostingMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdRepostingMutation) {
    writer.name("adIds")
    // The list is not wrapped in nullable(), so adIds and each of its elements must be non-null.
    IntAdapter.list().toJson(writer, customScalarAdapters, value.adIds)
    writer.name("action")
    B2CRepostingAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
  }
}

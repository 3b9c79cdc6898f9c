/*
 * Writes the two enum variables of BulkActionsEligibleExportAdsQuery, adBulkActionType and then
 * adStatus, each through its own enum adapter. Neither is Optional or wrapped in nullable(), so
 * both keys always appear. Reading variables back is not supported and throws
 * IllegalStateException.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norravia.myads.BulkActionsEligibleExportAdsQuery
import com.norravia.myads.type.adapter.AdBulkActionType_ResponseAdapter
import com.norravia.myads.type.adapter.B2CAdStatus_ResponseAdapter

object BulkActionsEligibleExportAdsQuery_VariablesAdapter : Adapter<BulkActionsEligibleExportAdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BulkActionsEligibleExportAdsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BulkActionsEligibleExportAdsQuery) {
    writer.name("adBulkActionType")
    // The adapters named _ResponseAdapter serve here for input values as well.
    AdBulkActionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.adBulkActionType)
    writer.name("adStatus")
    B2CAdStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.adStatus)
  }
}

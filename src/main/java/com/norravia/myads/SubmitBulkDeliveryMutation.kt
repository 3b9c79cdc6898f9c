/*
 * Defines a GraphQL mutation that sends a single file as an Apollo Upload and reads back an id.
 * The variables adapter writes the file value. The response adapter builds Data, then Csvapi, then
 * UploadAds, where csvapi and uploadAds may be null but id may not.
 */
package com.norravia.myads

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norravia.myads.adapter.SubmitBulkDeliveryMutation_ResponseAdapter
import com.norravia.myads.adapter.SubmitBulkDeliveryMutation_VariablesAdapter
import com.norravia.myads.selections.SubmitBulkDeliveryMutationSelections

data class SubmitBulkDeliveryMutation(
  val file: Upload,
) : Mutation<SubmitBulkDeliveryMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SubmitBulkDeliveryMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SubmitBulkDeliveryMutation_ResponseAdapter.Data.obj()

  /**
   * The qualified type name avoids a clash with the imported Apollo Mutation interface.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.norravia.myads.type.Mutation.type)
      .selections(SubmitBulkDeliveryMutationSelections.__root).build()

  data class Data(
    val csvapi: Csvapi?,
  ) : Mutation.Data

  data class Csvapi(
    val uploadAds: UploadAds?,
  )

  data class UploadAds(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "369124a7b4e7a104a1bfbab68364726da022c9100a66499ed768d53da18b8348"

    /**
     * The $file variable is passed to uploadAds under a different argument name, adsFile.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SubmitBulkDelivery(${'$'}file: Upload!) { csvapi { uploadAds(adsFile: ${'$'}file) { id } } }"

    const val OPERATION_NAME: String = "SubmitBulkDelivery"
  }
}

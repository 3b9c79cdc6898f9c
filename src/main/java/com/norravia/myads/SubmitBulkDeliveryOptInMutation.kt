/*
 * Describes the SubmitBulkDeliveryOptIn GraphQL mutation. The single DeliveryOptInRequestInput is
 * written as the $request variable by SubmitBulkDeliveryOptInMutation_VariablesAdapter. The answer
 * is parsed into Data, Csvapi and DeliveryOptIn. Unlike the b2c operations beside it, its root
 * field is built on the Mutation type and its data sits under csvapi.
 */
package com.norravia.myads

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norravia.myads.adapter.SubmitBulkDeliveryOptInMutation_ResponseAdapter
import com.norravia.myads.adapter.SubmitBulkDeliveryOptInMutation_VariablesAdapter
import com.norravia.myads.selections.SubmitBulkDeliveryOptInMutationSelections
import com.norravia.myads.type.DeliveryOptInRequestInput

/**
 * Submits a bulk delivery opt-in; its id is the update's, for its status.
 */
data class SubmitBulkDeliveryOptInMutation(
  val request: DeliveryOptInRequestInput,
) : Mutation<SubmitBulkDeliveryOptInMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SubmitBulkDeliveryOptInMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SubmitBulkDeliveryOptInMutation_ResponseAdapter.Data.obj()

  /**
   * Uses the Mutation root type, to match the mutation keyword in OPERATION_DOCUMENT; a Query type
   * here would not match the operation text.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.norravia.myads.type.Mutation.type
      )
      .selections(SubmitBulkDeliveryOptInMutationSelections.__root)
      .build()

  data class Data(
    val csvapi: Csvapi?,
  ) : Mutation.Data

  data class Csvapi(
    val deliveryOptIn: DeliveryOptIn?,
  )

  /**
   * id is non-null once deliveryOptIn is present, but csvapi and deliveryOptIn may each be null,
   * so a caller checks both before reading the id.
   */
  data class DeliveryOptIn(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String = "dc1304acd2cae114d34edbe4e700ebac4413f9acc104a65c1b8db75aaec679f3"

    val OPERATION_DOCUMENT: String
      get() = "mutation SubmitBulkDeliveryOptIn(${'$'}request: DeliveryOptInRequestInput!) { csvapi { deliveryOptIn(request: ${'$'}request) { id } } }"

    const val OPERATION_NAME: String = "SubmitBulkDeliveryOptIn"
  }
}

/*
 * Describes the UpdateAd GraphQL mutation, which applies one B2CAction to one ad. Both variables
 * are Optional, default to Absent, and are written by UpdateAdMutation_VariablesAdapter. The
 * operation text declares $id and $action as nullable. The answer is parsed into Data, B2c and
 * UpdateAd, and its activateResult can carry PaymentData.
 */
package com.norravia.myads

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norravia.myads.adapter.UpdateAdMutation_ResponseAdapter
import com.norravia.myads.adapter.UpdateAdMutation_VariablesAdapter
import com.norravia.myads.selections.UpdateAdMutationSelections
import com.norravia.myads.type.B2CAction
import com.norravia.myads.type.UpdateAdsResultStatus

/**
 * One of the owner's actions on an ad (activate, deactivate, extend, refresh, remove); an action
 * that may need payment answers with its activation result.
 */
data class UpdateAdMutation(
  val id: Optional<Int?> = Optional.Absent,
  val action: Optional<B2CAction?> = Optional.Absent,
) : Mutation<UpdateAdMutation.Data> {
  /**
   * Returns the operation constant; the ad to update is given by the id property, an
   * Optional<Int?>.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateAdMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateAdMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.norravia.myads.type.Mutation.type
      )
      .selections(UpdateAdMutationSelections.__root)
      .build()

  data class Data(
    val b2c: B2c?,
  ) : Mutation.Data

  data class B2c(
    val updateAd: UpdateAd?,
  )

  /**
   * status, message and activateResult are each nullable, so a response may carry any mix of them,
   * including none.
   */
  data class UpdateAd(
    val status: UpdateAdsResultStatus?,
    val message: String?,
    val activateResult: ActivateResult?,
  )

  data class ActivateResult(
    val code: String?,
    val duration: Int?,
    val paymentData: PaymentData?,
  )

  /**
   * packetId and adTitle are non-null whenever paymentData itself is present; the other four
   * fields may be null.
   */
  data class PaymentData(
    val packetId: String,
    val megaPacketId: String?,
    val adTitle: String,
    val categoryPath: String?,
    val categoryRootId: String?,
    val zoneId: String?,
  )

  companion object {
    const val OPERATION_ID: String = "fce2af6755930a54cf5d79514326e0d7b72cd6f4608947a6cca7552302930c0c"

    /**
     * activateResult and paymentData are nested selections, so the parsed shape runs UpdateAd,
     * then ActivateResult, then PaymentData.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateAd(${'$'}id: Int, ${'$'}action: B2CAction) { b2c { updateAd(id: ${'$'}id, action: ${'$'}action) { status message activateResult { code duration paymentData { packetId megaPacketId adTitle categoryPath categoryRootId zoneId } } } } }"

    const val OPERATION_NAME: String = "UpdateAd"
  }
}

/*
 * Describes the ModerationReason GraphQL query for one ad and how to read its answer. The ad's id
 * is written as the $id variable by ModerationReasonQuery_VariablesAdapter, and the server
 * receives it as the adId argument. The adapter from adapter() turns the response into Data, then
 * B2c, then ModerationReason, and rootField ties the same nesting to the generated selections.
 */
package com.norravia.myads

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norravia.myads.adapter.ModerationReasonQuery_ResponseAdapter
import com.norravia.myads.adapter.ModerationReasonQuery_VariablesAdapter
import com.norravia.myads.selections.ModerationReasonQuerySelections

/**
 * Why moderation stopped one of the seller's ads.
 */
data class ModerationReasonQuery(
  val id: String,
) : Query<ModerationReasonQuery.Data> {
  /**
   * Returns the OPERATION_ID constant, not the ad id that is held in the property of the same
   * name.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ModerationReasonQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ModerationReasonQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.norravia.myads.type.Query.type
      )
      .selections(ModerationReasonQuerySelections.__root)
      .build()

  data class Data(
    val b2c: B2c?,
  ) : Query.Data

  data class B2c(
    val moderationReason: ModerationReason?,
  )

  /**
   * b2c, moderationReason and reason are all nullable, so a caller must allow for a missing reason
   * at each of these three depths.
   */
  data class ModerationReason(
    val reason: String?,
  )

  companion object {
    const val OPERATION_ID: String = "bc57f15d6ca6d0df6f18a8147a3f723fe2251d8be36bc511ea7f209e162e417a"

    val OPERATION_DOCUMENT: String
      get() = "query ModerationReason(${'$'}id: String!) { b2c { moderationReason(adId: ${'$'}id) { reason } } }"

    const val OPERATION_NAME: String = "ModerationReason"
  }
}

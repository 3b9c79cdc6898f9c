/*
 * Describes the PaidFeatures GraphQL query for one ad over a period. adId and period are written
 * as the $adId and $period variables by PaidFeaturesQuery_VariablesAdapter, and the operation text
 * declares both as required. The adapter from adapter() parses the response into Data, B2c and a
 * list of PaidFeature entries.
 */
package com.norravia.myads

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norravia.myads.adapter.PaidFeaturesQuery_ResponseAdapter
import com.norravia.myads.adapter.PaidFeaturesQuery_VariablesAdapter
import com.norravia.myads.selections.PaidFeaturesQuerySelections

/**
 * The paid features (promotions) bought for one ad within the last `period` days.
 */
data class PaidFeaturesQuery(
  val adId: String,
  val period: Int,
) : Query<PaidFeaturesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PaidFeaturesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PaidFeaturesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.norravia.myads.type.Query.type
      )
      .selections(PaidFeaturesQuerySelections.__root)
      .build()

  data class Data(
    val b2c: B2c?,
  ) : Query.Data

  /**
   * The list may be null, and so may each entry, so a list can hold null gaps between features.
   */
  data class B2c(
    val paidFeatures: List<PaidFeature?>?,
  )

  /**
   * The fields keep the response's snake_case names, and bought_at and expires_at stay plain
   * strings with no date parsing.
   */
  data class PaidFeature(
    val index_id: Int?,
    val index_type: String?,
    val bought_at: String?,
    val expires_at: String?,
  )

  companion object {
    const val OPERATION_ID: String = "01c7c68f9a1c20df07643bac4fc6a2ba39db3739ffb1c7b003c6d27223ddb248"

    /**
     * Because this is a getter, the text is rebuilt on each access. Each ${'$'} template puts a
     * literal dollar sign before adId and period.
     */
    val OPERATION_DOCUMENT: String
      get() = "query PaidFeatures(${'$'}adId: String!, ${'$'}period: Int!) { b2c { paidFeatures(adId: ${'$'}adId, period: ${'$'}period) { index_id index_type bought_at expires_at } } }"

    const val OPERATION_NAME: String = "PaidFeatures"
  }
}

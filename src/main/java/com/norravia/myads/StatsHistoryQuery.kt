/*
 * Describes the StatsHistory GraphQL query for one ad over a period. adId and period are written
 * as the $adId and $period variables by StatsHistoryQuery_VariablesAdapter. The response becomes
 * Data, B2c, StatsHistory and a list of Statistic rows, and each row is a date with its page view
 * and message counts.
 */
package com.norravia.myads

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norravia.myads.adapter.StatsHistoryQuery_ResponseAdapter
import com.norravia.myads.adapter.StatsHistoryQuery_VariablesAdapter
import com.norravia.myads.selections.StatsHistoryQuerySelections

/**
 * One ad's daily page views and messages over the last `period` days.
 */
data class StatsHistoryQuery(
  val adId: String,
  val period: Int,
) : Query<StatsHistoryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StatsHistoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = StatsHistoryQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.norravia.myads.type.Query.type
      )
      .selections(StatsHistoryQuerySelections.__root)
      .build()

  data class Data(
    val b2c: B2c?,
  ) : Query.Data

  data class B2c(
    val statsHistory: StatsHistory?,
  )

  /**
   * The statistics list may be null, and so may each row in it, so a caller has to skip null rows
   * as well as handle a null list.
   */
  data class StatsHistory(
    val statistics: List<Statistic?>?,
  )

  /**
   * Each row pairs one date string with that day's counts. Either count may be null, so totals
   * over the period have to treat a null count as absent, not as a number.
   */
  data class Statistic(
    val date: String?,
    val page_views: Int?,
    val messages: Int?,
  )

  companion object {
    const val OPERATION_ID: String = "b8fc1f77f75a0e6959f7ec0fabfe18c4b6254f06f9b509c76ce8384c08e5778f"

    val OPERATION_DOCUMENT: String
      get() = "query StatsHistory(${'$'}adId: String!, ${'$'}period: Int!) { b2c { statsHistory(adId: ${'$'}adId, period: ${'$'}period) { statistics { date page_views messages } } } }"

    const val OPERATION_NAME: String = "StatsHistory"
  }
}

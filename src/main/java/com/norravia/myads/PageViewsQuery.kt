/*
 * Describes the PageViews GraphQL query for one ad. The constructor's adId is written as the $adId
 * variable by PageViewsQuery_VariablesAdapter. The adapter from adapter() parses the response into
 * Data, B2c and PageViews, nested in that order, and the companion constants supply the
 * operation's text, name and id.
 */
package com.norravia.myads

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norravia.myads.adapter.PageViewsQuery_ResponseAdapter
import com.norravia.myads.adapter.PageViewsQuery_VariablesAdapter
import com.norravia.myads.selections.PageViewsQuerySelections

/**
 * How many times one of the seller's ads was viewed.
 */
data class PageViewsQuery(
  val adId: String,
) : Query<PageViewsQuery.Data> {
  /**
   * Returns OPERATION_ID; the ad itself is chosen only by the adId property.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PageViewsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PageViewsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.norravia.myads.type.Query.type
      )
      .selections(PageViewsQuerySelections.__root)
      .build()

  data class Data(
    val b2c: B2c?,
  ) : Query.Data

  data class B2c(
    val pageViews: PageViews?,
  )

  /**
   * The count is a non-null Int; only the b2c and pageViews wrappers above it can be null, so a
   * caller checks both wrappers before reading the number.
   */
  data class PageViews(
    val pageViews: Int,
  )

  companion object {
    const val OPERATION_ID: String = "031582fb581b02bda5b677d4fab630c018223cbf87d95fcf255b4ec34c1c5986"

    val OPERATION_DOCUMENT: String
      get() = "query PageViews(${'$'}adId: String!) { b2c { pageViews(adId: ${'$'}adId) { pageViews } } }"

    const val OPERATION_NAME: String = "PageViews"
  }
}

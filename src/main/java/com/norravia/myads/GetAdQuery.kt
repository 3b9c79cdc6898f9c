/*
 * Describes the GetAd GraphQL query, which fetches one ad by id through Apollo's Query interface.
 * Apollo calls serializeVariables to write the variables and adapter() to parse the response into
 * the nested Data, B2c and Ad classes. The full ad fields come from the shared Ad fragment.
 */
package com.norravia.myads

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norravia.myads.adapter.GetAdQuery_ResponseAdapter
import com.norravia.myads.adapter.GetAdQuery_VariablesAdapter
import com.norravia.myads.selections.GetAdQuerySelections

data class GetAdQuery(
  val id: String,
  val isFetchRefreshPrice: Optional<Boolean> = Optional.Absent
) : Query<GetAdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetAdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetAdQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the query's selection tree at the schema's Query type under the field name data.
   */
  override fun rootField(): CompiledField  = CompiledField.Builder(
        name = "data",
        type = com.norravia.myads.type.Query.type
      )
      .selections(GetAdQuerySelections.__root)
      .build()

  data class Data(
    val b2c: B2c?
  ) : Query.Data

  data class B2c(
    val ad: Ad?
  )

  /**
   * The fragment's fields live in ad, next to the __typename the document requests with the
   * spread.
   */
  data class Ad(
    val __typename: String,
    val ad: com.norravia.myads.fragment.Ad
  )

  companion object {
    const val OPERATION_ID: String = "7a95235bdaaeef4b1b94dfb676fe58d2a6d9ad6814e146bafce2c28c6096980d"

    /**
     * isFetchRefreshPrice defaults to false in the document, so refreshPrice is only selected when
     * the caller sets the variable to true.
     */
    val OPERATION_DOCUMENT: String =
        "query GetAd(\$id: String!, \$isFetchRefreshPrice: Boolean! = false ) { b2c { ad(adId: \$id) { __typename ...Ad } } }  fragment Ad on B2CAd { id title categoryId validTo status photos activatedAt createdAt refreshPrice @include(if: \$isFetchRefreshPrice) { value currencySymbol } vases { validTo type } delivery { hasDelivery rock { isEligible isInDelivery } } stats { views observed phones status } messageCounters { total } price priceType currency canRefreshForFree daysToExpire editable salary { valueFrom valueTo currency type negotiable } isPartnerAd vasRecommendation { type maximalPercentageViewUplift } reposting isJob categoryLevels { id name level } salario { value } autoReposting { isSuccess message } hasSellerTakeRate }"

    const val OPERATION_NAME: String = "GetAd"
  }
}

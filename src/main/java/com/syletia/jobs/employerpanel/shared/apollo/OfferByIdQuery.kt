/*
 * Fetches one job offer by id and reads it through the OfferCard fragment, which selects id,
 * title, createdAt, status, isPriority, url and the location's city and district. Data holds
 * offerById, which pairs the concrete __typename with the fragment data. OffersByIdsQuery embeds
 * the same fragment text, so both documents must change together if OfferCard's selection changes.
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.OfferByIdQuery_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.adapter.OfferByIdQuery_VariablesAdapter
import com.syletia.jobs.employerpanel.shared.apollo.fragment.OfferCard
import com.syletia.jobs.employerpanel.shared.apollo.selections.OfferByIdQuerySelections

/**
 * One of the employer's job offers, by its id.
 */
data class OfferByIdQuery(
  val id: String,
) : Query<OfferByIdQuery.Data> {

  data class Data(
    val offerById: OfferById,
  ) : Query.Data

  /**
   * The offer's fields live in offerCard, not here; __typename is kept because it is selected
   * beside the fragment spread.
   */
  data class OfferById(
    val __typename: String,
    val offerCard: OfferCard,
  )

  companion object {
    const val OPERATION_ID: String = "ede4ebe8a1b05379f189d1ab09f7ad7d3ed61f1960f41f4fb3e3feeb9325eee0"

    /**
     * withMultiApps: true is fixed in the document rather than passed as a variable, so every
     * request sends it and callers cannot turn it off.
     */
    val OPERATION_DOCUMENT: String
      get() = "query OfferById(${'$'}id: String!) { offerById(id: ${'$'}id, withMultiApps: true) { __typename ...OfferCard } } fragment OfferCard on JobAd { id title createdAt status isPriority url location { cityName districtName } }"

    const val OPERATION_NAME: String = "OfferById"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OfferByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = OfferByIdQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Query.type
  )
    .selections(OfferByIdQuerySelections.__root)
    .build()
}

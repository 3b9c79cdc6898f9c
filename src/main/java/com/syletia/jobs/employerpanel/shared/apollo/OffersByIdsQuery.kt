/*
 * Fetches several job offers at once, each read through the same OfferCard fragment as
 * OfferByIdQuery. The document names the variable adIds while the Kotlin property is ids, so the
 * variables adapter must map one to the other, and renaming either side needs the other kept in
 * step. Each element of the reply list becomes an OffersById that pairs its __typename with the
 * OfferCard data.
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.OffersByIdsQuery_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.adapter.OffersByIdsQuery_VariablesAdapter
import com.syletia.jobs.employerpanel.shared.apollo.fragment.OfferCard
import com.syletia.jobs.employerpanel.shared.apollo.selections.OffersByIdsQuerySelections

/**
 * The employer's job offers of the given ids (the variable adIds).
 */
data class OffersByIdsQuery(
  val ids: List<String>,
) : Query<OffersByIdsQuery.Data> {

  /**
   * offersByIds holds one OffersById per returned offer; nothing in the type ties its length or
   * order to ids.
   */
  data class Data(
    val offersByIds: List<OffersById>,
  ) : Query.Data

  data class OffersById(
    val __typename: String,
    val offerCard: OfferCard,
  )

  companion object {
    const val OPERATION_ID: String = "4546f1fcce02ae5e42469c87fb81ee3efe37f90d7ce46076cc976be565ec6558"

    /**
     * [String!]! requires a non-null list with no null elements, which matches the Kotlin
     * List<String>.
     */
    val OPERATION_DOCUMENT: String
      get() = "query OffersByIds(${'$'}adIds: [String!]!) { offersByIds(adIds: ${'$'}adIds, withMultiApps: true) { __typename ...OfferCard } } fragment OfferCard on JobAd { id title createdAt status isPriority url location { cityName districtName } }"

    const val OPERATION_NAME: String = "OffersByIds"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OffersByIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = OffersByIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Query.type
  )
    .selections(OffersByIdsQuerySelections.__root)
    .build()
}

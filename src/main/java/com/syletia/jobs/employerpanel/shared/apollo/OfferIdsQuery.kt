/*
 * Describes a query that returns only a list of offer ids for the given OfferIdsInput, with no
 * nested selection classes. The Apollo runtime writes input through the variables adapter, sends
 * the document, and reads the list through the response adapter, while rootField() gives it the
 * matching selection tree under Query. The ids have the List<String> type that OffersByIdsQuery
 * takes.
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.OfferIdsQuery_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.adapter.OfferIdsQuery_VariablesAdapter
import com.syletia.jobs.employerpanel.shared.apollo.selections.OfferIdsQuerySelections
import com.syletia.jobs.employerpanel.shared.apollo.type.OfferIdsInput

/**
 * The ids of the employer's job offers that match [input], in its order.
 */
data class OfferIdsQuery(
  val input: OfferIdsInput,
) : Query<OfferIdsQuery.Data> {

  /**
   * offerIds is a non-null list of non-null strings, so callers need a null check on neither the
   * list nor its items.
   */
  data class Data(
    val offerIds: List<String>,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "aade23b1727e9173a9ce3558a8668c180f308b432215fdbc55f6b7edd49efafd"

    val OPERATION_DOCUMENT: String
      get() = "query OfferIds(${'$'}input: OfferIdsInput!) { offerIds(input: ${'$'}input) }"

    const val OPERATION_NAME: String = "OfferIds"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OfferIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = OfferIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Query.type
  )
    .selections(OfferIdsQuerySelections.__root)
    .build()
}

/*
 * Defines one GraphQL query for the Apollo Kotlin runtime that looks up an application through a
 * single ApplicationByOfferIdCandidateIdInput variable. The runtime sends OPERATION_DOCUMENT or
 * OPERATION_ID along with the variables that serializeVariables writes from input. It then parses
 * the reply through adapter() into Data, whose one field wraps the ApplicationDetails fragment.
 * rootField() describes the same reply shape with precompiled selections.
 */
package com.syletia.jobs.employerpanel.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.impl.adapter.ApplicationByOfferIdCandidateIdQuery_ResponseAdapter
import com.syletia.jobs.employerpanel.impl.adapter.ApplicationByOfferIdCandidateIdQuery_VariablesAdapter
import com.syletia.jobs.employerpanel.impl.fragment.ApplicationDetails
import com.syletia.jobs.employerpanel.impl.selections.ApplicationByOfferIdCandidateIdQuerySelections
import com.syletia.jobs.employerpanel.impl.type.ApplicationByOfferIdCandidateIdInput

/**
 * Because this is a data class, two queries built from equal input values are equal and have the
 * same hash.
 */
data class ApplicationByOfferIdCandidateIdQuery(
    val input: ApplicationByOfferIdCandidateIdInput
) : Query<ApplicationByOfferIdCandidateIdQuery.Data> {
  /**
   * obj() turns the generated object adapter into an Adapter<Data> that reads the response's data
   * object.
   */
  override fun adapter(): Adapter<Data> = ApplicationByOfferIdCandidateIdQuery_ResponseAdapter.Data.obj()

  override fun document() = OPERATION_DOCUMENT

  override fun id() = OPERATION_ID

  override fun name() = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter writes input under the $input name, which the document
    // declares as non-null.
    ApplicationByOfferIdCandidateIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField {
    // The root field is named data and typed as the schema's Query type. The selections tree
    // mirrors the document, so both must change together.
    return CompiledField.Builder(
        name = "data",
        type = com.syletia.jobs.employerpanel.impl.type.Query.type
        )
        .selections(ApplicationByOfferIdCandidateIdQuerySelections.root)
        .build()
  }

  companion object {
    /**
     * The fragments reachable from ApplicationDetails (ApplicationCard, ApplicationUnread and
     * CandidateCard) are appended after the query. GraphQL rejects a document that spreads a
     * fragment it does not define.
     */
    const val OPERATION_DOCUMENT: String = "query ApplicationByOfferIdCandidateId(${'$'}input: ApplicationByOfferIdCandidateIdInput!) { applicationByOfferIdCandidateId(input: ${'$'}input) { __typename ...ApplicationDetails } }  fragment ApplicationUnread on Application { __typename id read unreadMessagesCount }  fragment CandidateCard on Candidate { __typename id cacheId firstName lastName isRemoved email phoneNumber }  fragment ApplicationCard on Application { __typename ...ApplicationUnread id offerId status postedAt isCancelled note { content updatedAt } candidate { __typename ...CandidateCard } }  fragment ApplicationDetails on Application { __typename ...ApplicationCard offerId withProfile note { content updatedAt } isApplyForm }"

    /**
     * Sent in place of the full document when persisted queries are used, so it has to stay paired
     * with this exact document text.
     */
    const val OPERATION_ID: String = "2db41408c16e584a2bc06bcce91ceec16e25a9d5105a96e15889d9142f803606"

    const val OPERATION_NAME: String = "ApplicationByOfferIdCandidateId"
  }

  data class Data(
    val applicationByOfferIdCandidateId: ApplicationByOfferIdCandidateId
  ) : Query.Data

  /**
   * __typename is kept because every fragment selects it. All other returned fields, including the
   * note that both ApplicationCard and ApplicationDetails select, arrive through
   * applicationDetails.
   */
  data class ApplicationByOfferIdCandidateId(
    val __typename: String,
    val applicationDetails: ApplicationDetails
  )
}

/*
 * Defines the GraphQL query that loads one application by a String identifier for the Apollo
 * Kotlin runtime. The applicationId property is written out as the $applicationId variable, and
 * the server answers under applicationByAppId. adapter() parses that answer into Data, which pairs
 * the ApplicationCard fragment with a relatedAppsIds list selected beside it. rootField() supplies
 * matching precompiled selections.
 */
package com.syletia.jobs.employerpanel.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.impl.adapter.ApplicationCardQuery_ResponseAdapter
import com.syletia.jobs.employerpanel.impl.adapter.ApplicationCardQuery_VariablesAdapter
import com.syletia.jobs.employerpanel.impl.fragment.ApplicationCard
import com.syletia.jobs.employerpanel.impl.selections.ApplicationCardQuerySelections

data class ApplicationCardQuery(
    val applicationId: String
) : Query<ApplicationCardQuery.Data> {
  override fun adapter(): Adapter<Data> = ApplicationCardQuery_ResponseAdapter.Data.obj()

  override fun document() = OPERATION_DOCUMENT

  override fun id() = OPERATION_ID

  override fun name() = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes applicationId under the variable name the document declares. That variable is
    // String!, which matches the non-null Kotlin String.
    ApplicationCardQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = com.syletia.jobs.employerpanel.impl.type.Query.type
        )
        .selections(ApplicationCardQuerySelections.root)
        .build()
  }

  companion object {
    /**
     * relatedAppsIds sits outside the fragment spread, so it lands on ApplicationByAppId rather
     * than on ApplicationCard. ApplicationUnread and CandidateCard are appended because
     * ApplicationCard spreads them.
     */
    const val OPERATION_DOCUMENT: String = "query ApplicationCard(${'$'}applicationId: String!) { applicationByAppId(applicationId: ${'$'}applicationId) { __typename ...ApplicationCard relatedAppsIds } }  fragment ApplicationUnread on Application { __typename id read unreadMessagesCount }  fragment CandidateCard on Candidate { __typename id cacheId firstName lastName isRemoved email phoneNumber }  fragment ApplicationCard on Application { __typename ...ApplicationUnread id offerId status postedAt isCancelled note { content updatedAt } candidate { __typename ...CandidateCard } }"

    const val OPERATION_ID: String = "ef5fb62fe030210b83e9051139c66d8096f6d54437d26bc2fe3f2a0f70ad8d59"

    const val OPERATION_NAME: String = "ApplicationCard"
  }

  data class Data(
    val applicationByAppId: ApplicationByAppId
  ) : Query.Data

  /**
   * relatedAppsIds is nullable, so callers have to treat a null value separately from an empty
   * list. The card data itself is always present here.
   */
  data class ApplicationByAppId(
    val __typename: String,
    val relatedAppsIds: List<String>?,
    val applicationCard: ApplicationCard
  )
}

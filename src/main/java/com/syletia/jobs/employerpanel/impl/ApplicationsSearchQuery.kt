/*
 * Describes a GraphQL query that searches applications with an ApplicationsSearchInput and turns
 * the reply into nested data classes. The Apollo runtime reads id(), document() and name() to send
 * the operation. serializeVariables() writes the input through the generated variables adapter,
 * and adapter() parses the JSON reply into Data. Each App pairs its __typename with an
 * ApplicationSearchCard fragment, so the document string must keep every fragment it spreads.
 */
package com.syletia.jobs.employerpanel.impl

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.impl.adapter.ApplicationsSearchQuery_ResponseAdapter
import com.syletia.jobs.employerpanel.impl.adapter.ApplicationsSearchQuery_VariablesAdapter
import com.syletia.jobs.employerpanel.impl.fragment.ApplicationSearchCard
import com.syletia.jobs.employerpanel.impl.type.ApplicationsSearchInput

@StabilityInferred(parameters = 0)
data class ApplicationsSearchQuery(
  val input: ApplicationsSearchInput,
) : Query<ApplicationsSearchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes the single input property as the $input variable; the document declares it as
    // non-null ApplicationsSearchInput!, matching the non-null property.
    ApplicationsSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated response adapter so that it reads and writes the enclosing JSON
   * object for Data.
   */
  override fun adapter(): Adapter<Data> = ApplicationsSearchQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field typed as the schema Query type, with the precompiled selection
   * set used when the response is read.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        com.syletia.jobs.employerpanel.impl.type.Query.type
    )
    .selections(com.syletia.jobs.employerpanel.impl.selections.ApplicationsSearchQuerySelections.root)
    .build()

  /**
   * Both applicationsSearch and apps are nullable, so callers must handle a null result as well as
   * a missing list.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val applicationsSearch: ApplicationsSearch?,
  ) : Query.Data

  @StabilityInferred(parameters = 0)
  data class ApplicationsSearch(
    val apps: List<App>?,
  )

  @StabilityInferred(parameters = 0)
  data class App(
    val __typename: String,
    val applicationSearchCard: ApplicationSearchCard,
  )

  companion object {
    const val OPERATION_ID: String =
        "4822e44eee7a33e3527d8b281631b57fcc19af8845e965cf0b11e55f0d25c084"

    /**
     * ApplicationSearchCard spreads ApplicationUnread and CandidateCard, so all three fragment
     * definitions must stay in this string or the query is invalid.
     */
    const val OPERATION_DOCUMENT: String =
        "query ApplicationsSearch(${'$'}input: ApplicationsSearchInput!) { applicationsSearch(input: ${'$'}input) { apps { __typename ...ApplicationSearchCard } } }  fragment ApplicationUnread on Application { __typename id read unreadMessagesCount }  fragment CandidateCard on Candidate { __typename id cacheId firstName lastName isRemoved email phoneNumber }  fragment ApplicationSearchCard on Application { __typename ...ApplicationUnread id offerId status postedAt isCancelled candidate { __typename ...CandidateCard } }"

    const val OPERATION_NAME: String = "ApplicationsSearch"
  }
}

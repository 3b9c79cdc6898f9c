/*
 * Defines a GraphQL query for Apollo that looks up employers by a list of IDs and reads back each
 * employer's id, profile flag and medium logo thumbnail. The list is written as the query's
 * variables, and the JSON reply is read into nested data classes. Every level above the employer
 * fields may be null.
 */
package com.syletia.jobs.ad.joboffer

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.joboffer.adapter.EmployersQuery_ResponseAdapter
import com.syletia.jobs.ad.joboffer.adapter.EmployersQuery_VariablesAdapter
import com.syletia.jobs.ad.joboffer.selections.EmployersQuerySelections

/**
 * UUIDs fills the $UUIDs variable declared as [ID!]!, so neither the list nor its items may be
 * null.
 */
data class EmployersQuery(
  val UUIDs: List<String>
) : Query<EmployersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The adapter must write the key UUIDs so it matches the variable name in OPERATION_DOCUMENT.
    EmployersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = EmployersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.ad.joboffer.type.Query.type
  )
      .selections(EmployersQuerySelections.__root)
      .build()

  data class Data(
    val jobOfferQuery: JobOfferQuery?
  ) : Query.Data

  data class JobOfferQuery(
    val employers: List<Employer>?
  )

  /**
   * Only logoThumbnails may be null here, so an employer without a logo still parses.
   */
  data class Employer(
    val id: String,
    val hasProfile: Boolean,
    val logoThumbnails: LogoThumbnails?
  )

  /**
   * m receives the document's M field.
   */
  data class LogoThumbnails(
    val m: String
  )

  companion object {
    const val OPERATION_ID: String =
        "b302c5c464f738b0102588122e0bbd382a990a0012093fb548474940580b6bf9"

    val OPERATION_DOCUMENT: String
      get() =
        "query EmployersQuery(${'$'}UUIDs: [ID!]!) { jobOfferQuery: JobOffer { employers: Employers(UUIDs: ${'$'}UUIDs) { id hasProfile logoThumbnails { M } } } }"

    const val OPERATION_NAME: String = "EmployersQuery"
  }
}

/*
 * Defines an Apollo GraphQL query that asks whether the candidate profile passes apply validation
 * for one ad id. It supplies its operation id, name and document text. It writes adID through the
 * generated variables adapter and parses responses through the response adapter into nested Data,
 * CandidateProfile and ApplyValidation classes. The root field binds the response to the schema's
 * Query type and the generated selections.
 */
package com.syletia.jobs.ad.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.adapter.ApplyValidationQuery_ResponseAdapter
import com.syletia.jobs.ad.impl.adapter.ApplyValidationQuery_VariablesAdapter
import com.syletia.jobs.ad.impl.selections.ApplyValidationQuerySelections
import java.io.IOException

class ApplyValidationQuery(
  val adID: String,
) : Query<ApplyValidationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ApplyValidationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ApplyValidationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
  CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.ad.impl.type.Query.type
  )
    .selections(ApplyValidationQuerySelections.__root)
    .build()

  /**
   * Both levels above result are nullable, so a caller must handle a missing profile or validation
   * before reading result.
   */
  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Query.Data

  data class CandidateProfile(
    val applyValidation: ApplyValidation?,
    val __typename: String,
  )

  data class ApplyValidation(
    val result: Boolean,
    val __typename: String,
  )

  companion object {
    /**
     * Returned by id(); Apollo can send this id in place of the document for persisted queries.
     */
    const val OPERATION_ID: String =
        "9a7ea6b1fa95343f94be5acffa5f8b0db71368c5d8c253bb4cad4abdc3e74ab2"

    /**
     * A getter, so the string is rebuilt on each access; ${'$'} yields the literal dollar sign of
     * the adID variable.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query ApplyValidation(${'$'}adID: String!) { candidateProfile: CandidateProfile { applyValidation: ApplyValidation(adID: ${'$'}adID) { result __typename } __typename } }"

    const val OPERATION_NAME: String = "ApplyValidation"
  }
}

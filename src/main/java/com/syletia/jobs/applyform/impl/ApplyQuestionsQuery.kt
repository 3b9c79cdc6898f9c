/*
 * Defines an Apollo GraphQL query that takes one ad ID string and fetches the candidate profile's
 * apply questions with their answer options. The runtime sends the operation using id, name and
 * document, and writes the input through the variables adapter. It parses the response with the
 * response adapter into the nested Data, CandidateProfile, ApplyQuestion and Answer classes,
 * following the root field's selections.
 */
package com.syletia.jobs.applyform.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.adapter.ApplyQuestionsQuery_ResponseAdapter
import com.syletia.jobs.applyform.impl.adapter.ApplyQuestionsQuery_VariablesAdapter
import com.syletia.jobs.applyform.impl.selections.ApplyQuestionsQuerySelections

data class ApplyQuestionsQuery(
  val input: String,
) : Query<ApplyQuestionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = ApplyQuestionsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ApplyQuestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.applyform.impl.type.Query.type
  )
    .selections(ApplyQuestionsQuerySelections.__root)
    .build()

  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Query.Data

  data class CandidateProfile(
    val applyQuestions: List<ApplyQuestion?>?,
  )

  data class ApplyQuestion(
    val ID: String,
    val type: String,
    val label: String,
    val placeholder: String?,
    val answers: List<Answer>?,
  )

  data class Answer(
    val type: String,
    val label: String,
    val placeholder: String?,
    val value: String?,
  )

  companion object {
    /**
     * This identifier is returned by id(); Apollo can send it instead of the full document when
     * persisted queries are enabled.
     */
    const val OPERATION_ID: String =
        "f894a3f5f7335273112733174e7755422a03d1ce22b0a2f0f248f66afbff4f5f"

    const val OPERATION_NAME: String = "ApplyQuestions"

    /**
     * The input variable is bound to the adID argument, and ${'$'} writes a literal dollar sign
     * into the Kotlin string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ApplyQuestions(${'$'}input: String!) { candidateProfile: CandidateProfile { applyQuestions: ApplyQuestions(adID: ${'$'}input) { ID type label placeholder answers { type label placeholder value } } } }"
  }
}

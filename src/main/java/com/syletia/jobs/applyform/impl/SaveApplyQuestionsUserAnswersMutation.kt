/*
 * Describes the GraphQL mutation that stores a user's answers to apply questions for one
 * application ID. serializeVariables hands the instance to the variables adapter, which writes the
 * ID and the answers list as variables. The reply is decoded by the response adapter into Data.
 * Unlike applyNew in the apply mutation, the returned applyQuestions string is nullable, and
 * candidateProfile itself may also be null.
 */
package com.syletia.jobs.applyform.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.adapter.SaveApplyQuestionsUserAnswersMutation_ResponseAdapter
import com.syletia.jobs.applyform.impl.adapter.SaveApplyQuestionsUserAnswersMutation_VariablesAdapter
import com.syletia.jobs.applyform.impl.selections.SaveApplyQuestionsUserAnswersMutationSelections
import com.syletia.jobs.applyform.impl.type.ApplyQuestionUserAnswerInput

data class SaveApplyQuestionsUserAnswersMutation(
  val ID: String,
  val answers: List<ApplyQuestionUserAnswerInput>
) : Mutation<SaveApplyQuestionsUserAnswersMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
      SaveApplyQuestionsUserAnswersMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.syletia.jobs.applyform.impl.type.Mutation.type).selections(SaveApplyQuestionsUserAnswersMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SaveApplyQuestionsUserAnswersMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  data class Data(
    val candidateProfile: CandidateProfile?
  ) : Mutation.Data

  data class CandidateProfile(
    val applyQuestions: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "f8f8bb1d1ab0b64b5ec0eb19c7d25b251ae558a6b2f8ecb4de954f5b2effb605"

    val OPERATION_DOCUMENT: String
      get() = "mutation SaveApplyQuestionsUserAnswers(\$ID: ID!, \$answers: [ApplyQuestionUserAnswerInput!]!) { candidateProfile: CandidateProfile { applyQuestions: SaveApplyQuestionsUserAnswers(applicationID: \$ID, answers: \$answers) } }"

    const val OPERATION_NAME: String = "SaveApplyQuestionsUserAnswers"
  }
}

/*
 * Describes, for the Apollo runtime, the selection set of a mutation that saves a candidate's
 * answers to apply questions. __root selects the CandidateProfile mutation field, and its nested
 * list selects one String field whose arguments come from operation variables.
 */
package com.syletia.jobs.applyform.impl.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.syletia.jobs.applyform.impl.type.CandidateProfileMutation
import com.syletia.jobs.applyform.impl.type.GraphQLString

@StabilityInferred(parameters = 0)
public object SaveApplyQuestionsUserAnswersMutationSelections {
  /**
   * Must stay above __root, because object properties initialize top to bottom and __root reads
   * this list. The result is read under the key applyQuestions. The applicationID argument takes
   * the operation variable named ID, not one named applicationID.
   */
  private val __CandidateProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "SaveApplyQuestionsUserAnswers",
      type = GraphQLString.type
    )
        .alias("applyQuestions")
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "answers",
            value = CompiledVariable("answers")
          ).build(),
          CompiledArgument.Builder(
            name = "applicationID",
            value = CompiledVariable("ID")
          ).build(),
        ))
        .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "CandidateProfile",
      type = CandidateProfileMutation.type
    )
        .alias("candidateProfile")
        .selections(__CandidateProfile)
        .build()
  )
}

/*
 * Describes the selection set of a mutation that uploads a CV to a candidate profile. __root
 * selects CandidateProfile, which runs CV with the input variable and reads back the stored file's
 * record. The nested lists are declared innermost first because object properties initialize in
 * order, and an outer list captures the inner one when it is built.
 */
package com.syletia.jobs.applyform.impl.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.syletia.jobs.applyform.impl.type.CandidateProfileCV
import com.syletia.jobs.applyform.impl.type.CandidateProfileMutation
import com.syletia.jobs.applyform.impl.type.GraphQLID
import com.syletia.jobs.applyform.impl.type.GraphQLString

@StabilityInferred(parameters = 0)
public object UploadCvMutationSelections {
  /**
   * All five fields are declared non-null; only the enclosing CV object is nullable.
   */
  private val __CV: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ID",
      type = GraphQLID.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "downloadURL",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "downloadToken",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type.notNull()
    )
        .build()
  )

  /**
   * The schema field CV is read under the key cv. Its input argument is bound to the operation
   * variable of the same name.
   */
  private val __CandidateProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "CV",
      type = CandidateProfileCV.type
    )
        .alias("cv")
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build(),
        ))
        .selections(__CV)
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

/*
 * Describes the selection set of a mutation that saves a candidate's basic information. The lists
 * nest from the innermost outward. __root selects CandidateProfile, which runs BasicInfo with the
 * input variable and selects completeness and the basicInfo object. That object in turn selects
 * name, contact and birth-year fields. Each list is declared before the one that references it,
 * since object properties initialize in textual order and a later list would still be null when
 * read.
 */
package com.syletia.jobs.applyform.impl.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.syletia.jobs.applyform.impl.type.CandidateProfileBasicInfo
import com.syletia.jobs.applyform.impl.type.CandidateProfileMutation
import com.syletia.jobs.applyform.impl.type.CandidateProfileProfile
import com.syletia.jobs.applyform.impl.type.GraphQLInt
import com.syletia.jobs.applyform.impl.type.GraphQLString

@StabilityInferred(parameters = 0)
public object SaveBasicInfoMutationSelections {
  /**
   * Only firstName and lastName are declared non-null; phone, email and yearOfBirth may come back
   * null.
   */
  private val __basicInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "emailAddress",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "yearOfBirth",
      type = GraphQLInt.type
    )
        .build()
  )

  /**
   * Differs from __basicInfo only in case. It is the level above it, pairing the non-null
   * completeness Int with the nullable nested object.
   */
  private val __BasicInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "completeness",
      type = GraphQLInt.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "basicInfo",
      type = CandidateProfileBasicInfo.type
    )
        .selections(__basicInfo)
        .build()
  )

  /**
   * The schema field BasicInfo is read under the key basicInfo and is declared non-null. Its input
   * argument is bound to the operation variable of the same name.
   */
  private val __CandidateProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "BasicInfo",
      type = CandidateProfileProfile.type.notNull()
    )
        .alias("basicInfo")
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build(),
        ))
        .selections(__BasicInfo)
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

/*
 * Describes the selection set of a mutation that updates a candidate profile's visibility
 * settings. __root selects CandidateProfile, which runs VisibilitySettings with the input variable
 * and reads back only the visibility value. The inner lists come first so that each is initialized
 * before an outer one reads it.
 */
package com.syletia.jobs.applyform.impl.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.syletia.jobs.applyform.impl.type.CandidateProfileMutation
import com.syletia.jobs.applyform.impl.type.CandidateProfileSettings
import com.syletia.jobs.applyform.impl.type.CandidateProfileVisibility

@StabilityInferred(parameters = 0)
public object UpdateVisibilitySettingsMutationSelections {
  private val __VisibilitySettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "visibility",
      type = CandidateProfileVisibility.type
    )
        .build()
  )

  /**
   * The settings object is non-null and read under the key visibilitySettings, while the
   * visibility field inside it is nullable.
   */
  private val __CandidateProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "VisibilitySettings",
      type = CandidateProfileSettings.type.notNull()
    )
        .alias("visibilitySettings")
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build(),
        ))
        .selections(__VisibilitySettings)
        .build()
  )

  /**
   * Entry point of this selection tree. The CandidateProfile field takes no arguments here and is
   * nullable.
   */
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

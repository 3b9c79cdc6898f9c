package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Optional

/**
 * An object used to input details about candidate's school
 */
@StabilityInferred(parameters = 0)
data class CandidateProfileSchoolInput(
  val name: String,
  val specialty: Optional<String?> = Optional.Absent,
  val startYear: Int,
  val endYear: Optional<Int?> = Optional.Absent,
  val ongoing: Boolean,
)

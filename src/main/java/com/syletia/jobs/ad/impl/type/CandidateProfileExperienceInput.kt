package com.syletia.jobs.ad.impl.type

import com.apollographql.apollo3.api.Optional

/**
 * A job in the candidate's experience as a save sends it; fields left Absent are not sent.
 */
data class CandidateProfileExperienceInput(
  val jobTitle: String,
  val employerName: Optional<String?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val startYear: Int,
  val startMonth: Int,
  val endYear: Optional<Int?> = Optional.Absent,
  val endMonth: Optional<Int?> = Optional.Absent,
  val ongoing: Boolean,
)

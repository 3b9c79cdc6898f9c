package com.syletia.jobs.applyform.impl.type

import com.apollographql.apollo3.api.Optional

/**
 * The candidate's basic data as the basic-info mutation sends it; fields left Absent are not sent.
 */
data class CandidateProfileBasicInfoInput(
  val firstName: String,
  val lastName: String,
  val phoneNumber: Optional<String?> = Optional.Absent,
  val emailAddress: Optional<String?> = Optional.Absent,
  val yearOfBirth: Optional<Int?> = Optional.Absent,
  val location: Optional<CandidateProfileLocationInput?> = Optional.Absent,
  val locationRange: Optional<Int?> = Optional.Absent,
)

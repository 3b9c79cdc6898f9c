package com.syletia.jobs.ad.impl.type

/**
 * A place that the candidate names: sent as the jobs API's `name`, `city` and `district`.
 */
data class CandidateProfileLocationInput(
  val name: String,
  val cityId: Int,
  val districtId: Int,
)

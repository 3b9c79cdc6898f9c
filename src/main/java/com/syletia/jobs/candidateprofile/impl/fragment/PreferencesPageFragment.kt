package com.syletia.jobs.candidateprofile.impl.fragment

import com.apollographql.apollo3.api.Fragment
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryPeriod
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryType

/**
 * Apollo fragment data for the candidate's job preferences (the preferences tab and the
 * dashboard's preferences card); an empty list or blank location name is a preference not given.
 */
data class PreferencesPageFragment(
  val preferredRoles: List<String>,
  val preferredSalary: PreferredSalary,
  val preferredWorkingHoursV2: List<String>,
  val preferredContractsV2: List<String>,
  val location: Location,
  val locationRange: Int,
) : Fragment.Data {
  data class PreferredSalary(
    val amount: Double,
    val type: CandidateProfileSalaryType,
    val period: CandidateProfileSalaryPeriod,
    val currency: String?,
  )

  data class Location(
    val name: String,
    val cityId: Int,
    val districtId: Int,
  )
}

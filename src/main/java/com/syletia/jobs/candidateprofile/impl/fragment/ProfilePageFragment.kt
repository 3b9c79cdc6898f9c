/*
 * Holds one profile snapshot as immutable data classes: basic info, education, experience, driving
 * licence categories, languages with proficiency, skills and hobby. Every list and the hobby may
 * be null except education, which is typed non-null.
 */
package com.syletia.jobs.candidateprofile.impl.fragment

import com.apollographql.apollo3.api.Fragment
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileDrivingLicenseCategory
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileLanguage
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileProficiency

/**
 * Apollo fragment data for the candidate's profile (the profile tab, its edit dialogs and the dashboard's
 * profile card); completeness is a percentage.
 */
data class ProfilePageFragment(
  val completeness: Int,
  val basicInfo: BasicInfo?,
  val education: List<Education>,
  val experience: List<Experience>?,
  val drivingLicense: List<CandidateProfileDrivingLicenseCategory>?,
  val languages: List<Language>?,
  val skills: List<String>?,
  val hobby: String?,
) : Fragment.Data {
  /**
   * Both names are non-null, so a present BasicInfo always has them; contact details and year of
   * birth may be missing.
   */
  data class BasicInfo(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
    val emailAddress: String?,
    val yearOfBirth: Int?,
  )

  /**
   * startYear is required while endYear may be null, and ongoing is a separate flag.
   */
  data class Education(
    val name: String,
    val specialty: String?,
    val startYear: Int,
    val endYear: Int?,
    val ongoing: Boolean,
  )

  /**
   * Start year and month are required; the end year and month are both nullable.
   */
  data class Experience(
    val jobTitle: String,
    val employerName: String?,
    val description: String?,
    val startYear: Int,
    val startMonth: Int,
    val endYear: Int?,
    val endMonth: Int?,
    val ongoing: Boolean,
  )

  data class Language(
    val language: CandidateProfileLanguage,
    val proficiency: CandidateProfileProficiency,
  )
}

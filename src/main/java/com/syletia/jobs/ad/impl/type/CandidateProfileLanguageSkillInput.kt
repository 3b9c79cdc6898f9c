package com.syletia.jobs.ad.impl.type

/**
 * A language the candidate speaks and how well, as the languages save sends it.
 */
data class CandidateProfileLanguageSkillInput(
  val language: CandidateProfileLanguage,
  val proficiency: CandidateProfileProficiency,
)

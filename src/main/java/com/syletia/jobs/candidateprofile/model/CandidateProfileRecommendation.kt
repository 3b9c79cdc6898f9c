/*
 * Describes one recommended job ad, with optional salary, location, working hours and contract
 * type.
 */
package com.syletia.jobs.candidateprofile.model

data class CandidateProfileRecommendation(
    val adId: String,
    val source: String,
    val addedAt: String?,
    val title: String,
    val salary: CandidateProfileSalary?,
    val location: CandidateProfileLocation?,
    val workingHours: String?,
    val contractType: String?
)

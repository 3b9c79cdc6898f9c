/*
 * Holds a profile location as optional city and district names.
 */
package com.syletia.jobs.candidateprofile.model

data class CandidateProfileLocation(
    val cityName: String?,
    val districtName: String?
)

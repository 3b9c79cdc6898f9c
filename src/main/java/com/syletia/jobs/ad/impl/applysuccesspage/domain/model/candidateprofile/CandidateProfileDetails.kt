/*
 * Holds a candidate's profile data; every list except skillsList may be null, as may the hobby, so
 * readers must handle absence.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile

import com.syletia.jobs.ad.model.ExperienceDetails

data class CandidateProfileDetails(
    val drivingLicenceDetailsList: List<DrivingLicenceDetails>?,
    val languageDetailsList: List<LanguageDetails>?,
    val skillsList: List<String>,
    val experienceDetailsList: List<ExperienceDetails>?,
    val educationDetailsNamesList: List<String>?,
    val hobby: String?
)

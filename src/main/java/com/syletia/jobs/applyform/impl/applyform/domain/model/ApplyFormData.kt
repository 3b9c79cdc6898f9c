package com.syletia.jobs.applyform.impl.applyform.domain.model

/**
 * What the loaded apply form shows: the ad applied to and the candidate's profile.
 */
internal data class ApplyFormData(
    val jobAd: ApplyFormJobAd,
    val candidateProfileDetails: CandidateProfileDetails,
)

package com.syletia.jobs.candidateprofile.impl.profile.domain.models

/**
 * One of the candidate's job applications: the ad it was sent to ([adId], in category
 * [categoryID]).
 */
data class JobsApplication(
    val adId: String,
    val categoryID: String?,
)

/*
 * Bundles optional data about a job ad; every property has a default, so JobAdDetails() builds an
 * empty instance.
 */
package com.syletia.jobs.ad.impl.jobad.domain.model

data class JobAdDetails(
    val lastApplication: JobAdLastApplication? = null,
    val adViewsCount: JobAdViewsCount? = null,
    val userProfile: JobAdFormattedUserProfile? = null,
    val isOwnAd: Boolean = false,
    val isLessThanFiveAppliesCount: Boolean = false,
    val jobAdEmployerDetails: JobAdEmployerDetails? = null,
)

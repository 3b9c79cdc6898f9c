package com.syletia.jobs.employerprofile.gdpr.data.repository

/**
 * The employer's GDPR clauses (the default one and a job offer's) and whether the posting form's
 * GDPR tooltip was seen.
 */
interface GdprRepository {
    suspend fun getDefaultGdpr(): Result<String?>

    suspend fun getGdprForJobOffer(id: String): Result<String?>

    suspend fun getGdprTooltipSeen(): Boolean

    suspend fun setGdprTooltipSeen(): Result<Boolean>
}

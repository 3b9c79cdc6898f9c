package com.syletia.jobs.ad.impl.jobad.data.repository

interface JobAdApplyRepository {
    /**
     * The apply form's validation errors for the ad; an empty list means the user may apply.
     */
    suspend fun getApplyFormValidationErrors(adId: String): Result<List<String>>
}

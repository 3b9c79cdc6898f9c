/*
 * Fetches a user profile and returns a DataResult. Success carries the mapped UserProfile, a null
 * data field gives a message error, and any thrown Exception is logged and returned.
 */
package com.syletia.olx.jobs.usecases

import com.syletia.olx.jobs.api.JobsAdsService
import core.common.data.result.DataResult
import core.common.logging.AppLogger
import pl.velvolin.data.net.responses.openapi.mapToModel
import pl.velvolin.data.openapi.UserProfile

open class GetUserProfileUseCase(
    private val service: JobsAdsService
) {

    open suspend operator fun invoke(userId: String): DataResult<UserProfile> =
        try {
            jobsAdsServiceProfile(userId)
        } catch (e: Exception) {
            AppLogger.d("JOBS_AD", e.localizedMessage, e)
            DataResult.Error.Exception(e)
        }

    /**
     * A null data field returns Error.Message instead of throwing. An exception from the call or
     * from mapToModel reaches invoke, which returns it as Error.Exception.
     */
    private suspend fun jobsAdsServiceProfile(userId: String): DataResult<UserProfile> =
        service.getUserProfile(userId).data?.let { response ->
            DataResult.Success(response.mapToModel())
        } ?: DataResult.Error.Message("User profile null")
}

/*
 * Wraps the ad view-count request so callers get a DataResult instead of a thrown exception. Any
 * Exception is logged and returned as an error.
 */
package com.syletia.olx.jobs.usecases

import com.syletia.olx.jobs.api.JobsAdsService
import core.common.data.result.DataResult
import core.common.logging.AppLogger
import pl.norravia.data.ads.responses.AdViews

open class GetAdViewCountUseCase(private val service: JobsAdsService) {

    open suspend operator fun invoke(adId: String): DataResult<AdViews> =
        try {
            val response = service.getAdViewCount(adId)
            // The parsed response is returned as-is, with no checks on its contents.
            DataResult.Success(response)
        } catch (e: Exception) {
            AppLogger.d("JOBS_AD", e.localizedMessage, e)
            DataResult.Error.Exception(e)
        }
}

/*
 * Sends an ad report to the API and returns the response model wrapped in a Result.
 */
package com.norravia.adreport.data.repository

import com.norravia.adreport.data.AdReportApiService
import com.norravia.adreport.data.dto.AdReportInput
import com.norravia.adreport.data.dto.toRequest
import com.norravia.adreport.data.model.AdReportModel
import com.norravia.common.network.bodyOrValidationError
import javax.inject.Inject

class AdReportRepositoryImpl @Inject constructor(
    private val adReportApiService: AdReportApiService
) : AdReportRepository {

    /**
     * Any exception from toRequest, the call or bodyOrValidationError comes back as a failed
     * Result instead of being thrown.
     */
    override suspend fun report(adReportInput: AdReportInput): Result<AdReportModel> = runCatching {
        adReportApiService.reportAd(adReportInput.toRequest()).bodyOrValidationError()
    }
}

/*
 * Submits an ad report by handing the input straight to the repository and returning its Result
 * unchanged, so success or failure comes from the repository alone.
 */
package com.norravia.adreport.usecase

import com.norravia.adreport.data.dto.AdReportInput
import com.norravia.adreport.data.model.AdReportBaseModel
import com.norravia.adreport.data.repository.AdReportRepository

import javax.inject.Inject

internal class AdReportUseCase @Inject constructor(
    private val adReportRepository: AdReportRepository
) {
    suspend fun report(adReportInput: AdReportInput): Result<AdReportBaseModel> = adReportRepository.report(
        adReportInput = adReportInput
    )
}

package com.norravia.adreport.data.repository

import com.norravia.adreport.data.dto.AdReportInput
import com.norravia.adreport.data.model.AdReportModel

interface AdReportRepository {
    /**
     * Sends one report; a failed call or a rejected field comes back as a failed Result.
     */
    suspend fun report(adReportInput: AdReportInput): Result<AdReportModel>
}

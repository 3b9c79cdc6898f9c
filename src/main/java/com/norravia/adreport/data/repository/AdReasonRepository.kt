package com.norravia.adreport.data.repository

import com.norravia.adreport.data.model.AdReportReasonModel

interface AdReasonRepository {
    /**
     * The report reasons, for an experiment's variant when one is given.
     */
    suspend fun retrieveReasons(experimentVariant: String? = null): Result<AdReportReasonModel>
}

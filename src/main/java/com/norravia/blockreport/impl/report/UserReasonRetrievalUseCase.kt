package com.norravia.blockreport.impl.report

import com.norravia.blockreport.impl.data.ReportReason
import com.norravia.blockreport.impl.data.ReportingApiService
import javax.inject.Inject

/**
 * Failures from the service are not caught here and reach the caller.
 */
internal class UserReasonRetrievalUseCase @Inject constructor(
    private val reportingApiService: ReportingApiService
) {

    /**
     * Retrieves the list of abuse reasons or complaint reasons.
     *
     * @param language The language code for the response
     * @param siteCode The site code
     *
     * @return A list of abuse reasons
     */
    suspend fun getAbuseReasons(
        language: String,
        siteCode: String
    ): List<ReportReason> {
        // Arguments are forwarded unchanged; no caching or filtering of the returned reasons.
        return reportingApiService.getAbuseReasons(
            language = language,
            siteCode = siteCode
        )
    }
}

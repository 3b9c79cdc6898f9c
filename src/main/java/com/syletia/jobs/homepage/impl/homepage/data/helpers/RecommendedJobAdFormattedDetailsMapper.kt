/*
 * Builds the details shown on a recommended job ad's card by handing each field to a shared
 * helper. The location mapper produces the place text, and the params mapper produces the salary,
 * contract, working hours, flag and extra parameter texts. The date utility produces the date
 * string.
 */
package com.syletia.jobs.homepage.impl.homepage.data.helpers

import com.norravia.common.data.openapi.Ad
import com.syletia.jobs.common.jobad.helpers.JobAdLocationMapper
import com.syletia.jobs.common.jobad.helpers.JobAdParamsMapper
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAdFormattedDetails
import com.syletia.jobs.homepage.impl.utils.DateUtils
import javax.inject.Inject

/** The details a recommended job ad's card shows, read from the ad's parameters, location and date. */
class RecommendedJobAdFormattedDetailsMapper @Inject constructor(
    private val jobAdParamsMapper: JobAdParamsMapper,
    private val jobAdLocationMapper: JobAdLocationMapper,
    private val dateUtils: DateUtils,
) {

    /**
     * The city, region and district names may each be null and are passed to the location mapper
     * as they are. The date comes from lastRefreshTime, or from createdTime when lastRefreshTime
     * is null.
     */
    fun map(ad: Ad): RecommendedJobAdFormattedDetails = RecommendedJobAdFormattedDetails(
        locationText = jobAdLocationMapper.getLocationText(ad.location.city?.name, ad.location.region?.name, ad.location.district?.name),
        salaryText = jobAdParamsMapper.getSalaryText(ad.params),
        salaryIncome = jobAdParamsMapper.getSalaryIncome(ad.params),
        salaryPeriod = jobAdParamsMapper.getSalaryPeriod(ad.params),
        contractTypeText = jobAdParamsMapper.getJobContractParamText(ad.params),
        workingHoursText = jobAdParamsMapper.getJobTypeParamText(ad.params),
        isUaFlag = jobAdParamsMapper.isUaFlag(ad.params),
        adDateString = dateUtils.getAdDateString(ad.lastRefreshTime ?: ad.createdTime),
        paramsTextList = jobAdParamsMapper.getParamsTexts(ad.params),
    )
}

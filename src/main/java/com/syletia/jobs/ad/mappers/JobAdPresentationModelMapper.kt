package com.syletia.jobs.ad.mappers

import com.norravia.common.data.openapi.jobad.JobAdPresentationModel
import com.syletia.jobs.ad.model.JobAd

/**
 * A job ad as the listing's job cards show it, from its already formatted details.
 */
fun mapJobAdToJobAdPresentationModel(jobAd: JobAd, isFavorite: Boolean) = JobAdPresentationModel(
    id = jobAd.id,
    title = jobAd.title,
    locationName = jobAd.jobAdFormattedDetails.locationText,
    salaryText = jobAd.jobAdFormattedDetails.salaryText,
    contractType = jobAd.jobAdFormattedDetails.contractTypeText,
    workingHours = jobAd.jobAdFormattedDetails.workingHoursText,
    logoUrl = jobAd.userLogo,
    lastRefreshedTime = jobAd.jobAdFormattedDetails.adDateString,
    adParams = jobAd.params,
    highlightType = jobAd.highlightType,
    isFavorite = isFavorite,
    isUAFlag = jobAd.jobAdFormattedDetails.isUaFlag,
)

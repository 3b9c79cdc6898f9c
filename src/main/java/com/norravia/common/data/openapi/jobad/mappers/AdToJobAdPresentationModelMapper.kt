/*
 * Builds a JobAdPresentationModel from an Ad by copying its title, logo and params and deriving
 * location, salary, contract, working-hours, highlight and flag values through Ad extension
 * functions, with contract and working hours resolved against the country code.
 */
package com.norravia.common.data.openapi.jobad.mappers

import android.content.Context
import com.norravia.common.core.Country
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getHighlightType
import com.norravia.common.data.openapi.extension.getJobsContract
import com.norravia.common.data.openapi.extension.getJobsType
import com.norravia.common.data.openapi.extension.getLocationText
import com.norravia.common.data.openapi.extension.getSalaryText
import com.norravia.common.data.openapi.extension.isUaFlag
import com.norravia.common.data.openapi.jobad.JobAdPresentationModel

/**
 * Context is needed for the localized salary, contract and working-hours text and for the flag
 * check; visited and outline default to false, while the refresh text and favorite state come from
 * the caller rather than from the Ad.
 */
fun mapAdToJobAdPresentationModel(
    ad: Ad,
    context: Context,
    country: Country,
    lastRefreshedTime: String,
    isFavorite: Boolean,
    isVisited: Boolean = false,
    isOutline: Boolean = false
) = JobAdPresentationModel(
    title = ad.title,
    locationName = ad.getLocationText(),
    salaryText = ad.getSalaryText(context = context),
    contractType = ad.getJobsContract(context = context, countryCode = country.code),
    workingHours = ad.getJobsType(context = context, countryCode = country.code),
    logoUrl = ad.user.logo,
    lastRefreshedTime = lastRefreshedTime,
    adParams = ad.params,
    highlightType = ad.getHighlightType(),
    isFavorite = isFavorite,
    isUAFlag = ad.isUaFlag(context),
    isVisited = isVisited,
    isOutline = isOutline
)

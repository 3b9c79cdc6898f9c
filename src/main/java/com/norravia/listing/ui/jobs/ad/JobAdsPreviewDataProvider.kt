package com.norravia.listing.ui.jobs.ad

import com.norravia.common.data.openapi.jobad.JobAdActions
import com.norravia.common.data.openapi.jobad.JobAdHighlightType
import com.norravia.common.data.openapi.jobad.JobAdPresentationModel

/** Actions of the previews' cards: they do nothing. */
internal val EMPTY_JOB_ACTIONS = JobAdActions(onAdClick = {}, onFavoriteClick = {})

/**
 * Sample job ads of the job cards' previews: a promoted employer's ad, a recommended one, and one
 * with the Ukrainian flag and a long title.
 */
internal object JobAdsPreviewDataProvider {

    private val base = JobAdPresentationModel(
        title = "Warehouse worker",
        locationName = "Warsaw",
        salaryText = "4 000 - 5 000 per month",
        contractType = "Contract of employment",
        workingHours = "Full time",
        logoUrl = null,
        lastRefreshedTime = "Today at 10:15",
    )

    val topEmployerWithHighlights = base.copy(highlightType = JobAdHighlightType.PROMOTED)

    val premiumEmployerWithHighlights = base.copy(highlightType = JobAdHighlightType.RECOMMENDED, isFavorite = true)

    val uaEmployerWithHighlights = base.copy(
        title = "Warehouse worker for the night shift in a large logistics centre near the city",
        highlightType = JobAdHighlightType.PROMOTED,
        isUAFlag = true,
    )
}

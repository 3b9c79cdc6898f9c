/*
 * Renders a job ad as a full-width horizontal listing card. The card shows a text column beside a
 * logo, then the ad's parameters, a divider and a bottom bar with labels, posting time and an
 * optional favorite toggle. JobAdCardHorizontal is the public entry point. It hands the ad click
 * handler to JobAdCard and passes the favorite handler down to the private bottom bar. Every
 * visible value is read from one JobAdPresentationModel, and the previews feed sample models with
 * EMPTY_JOB_ACTIONS.
 */
package com.norravia.listing.ui.jobs.ad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.common.data.openapi.jobad.JobAdActions
import com.norravia.common.data.openapi.jobad.JobAdPresentationModel
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.ui.jobs.ad.components.JobAdAdditionalLabels
import com.norravia.listing.ui.jobs.ad.components.JobAdAdditionalParamsFlow
import com.norravia.listing.ui.jobs.ad.components.JobAdCard
import com.norravia.listing.ui.jobs.ad.components.JobAdDetails
import com.norravia.listing.ui.jobs.ad.components.JobAdDivider
import com.norravia.listing.ui.jobs.ad.components.JobAdFavoriteIcon
import com.norravia.listing.ui.jobs.ad.components.JobAdPostingInfo
import com.norravia.listing.ui.jobs.ad.components.JobAdTitle
import com.norravia.listing.ui.jobs.components.JobAdLogoImage

/**
 * Lays out labels, posting info and the favorite icon from left to right, centred vertically, with
 * 8 dp above the row and 4 dp of end padding.
 */
@Composable
private fun JobAdBottomBar(model: JobAdPresentationModel, onFavoriteClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, end = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The labels and their 8 dp gap appear together or not at all, so posting info starts
        // flush left when shouldPresentAdditionalLabels returns false.
        if (model.shouldPresentAdditionalLabels()) {
            JobAdAdditionalLabels(model.highlightType, model.isUAFlag)
            Spacer(Modifier.width(8.dp))
        }

        JobAdPostingInfo(model.lastRefreshedTime)
        // A null isFavorite hides the icon; true or false only sets which state the 16 dp icon
        // shows.
        model.isFavorite?.let {
            JobAdFavoriteIcon(
                isFavorite = it,
                iconSize = 16.dp,
                onFavoriteClick = onFavoriteClick
            )
        }
    }
}

/**
 * The caller's modifier comes first, and the test tag and full width are appended after it, so any
 * passed modifier keeps the tag.
 */
@Composable
fun JobAdCardHorizontal(
    modifier: Modifier = Modifier,
    presentationModel: JobAdPresentationModel,
    actions: JobAdActions
) {
    // Children stack inside JobAdCard's content slot in this order: description row, parameters,
    // divider, bottom bar.
    JobAdCard(
        modifier = modifier
            .testTag("adListing_jobAdHorizontalCard")
            .fillMaxWidth(),
        isOutline = presentationModel.isOutline,
        onAdClick = actions.onAdClick
    ) {
        JobAdDescriptionAndLogo(
            model = presentationModel
        )
        JobAdAdditionalParamsFlow(
            adParams = presentationModel.adParams
        )
        JobAdDivider()
        JobAdBottomBar(presentationModel, actions.onFavoriteClick)
    }
}

@Composable
private fun JobAdDescriptionAndLogo(
    model: JobAdPresentationModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights 4 and 1 split the row's width, so a 300 dp row gives 240 dp to the text column
        // and 60 dp to the logo slot.
        Column(
            modifier = Modifier.weight(4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            JobAdTitle(model.title, model.isVisited)
            JobAdDetails(model.locationName, model.salaryText, model.contractType, model.workingHours)
        }
        JobAdLogoImage(
            modifier = Modifier
                .weight(1f)
                .padding(start = 2.dp)
                .size(64.dp),
            logoUrl = model.logoUrl
        )
    }
}

/**
 * The previews differ only in the sample model, covering top, premium and UA employers with
 * highlights.
 */
@Preview
@Composable
private fun PreviewJobAdCardHorizontal() {
    OlxTheme {
        JobAdCardHorizontal(
            presentationModel = JobAdsPreviewDataProvider.topEmployerWithHighlights,
            actions = EMPTY_JOB_ACTIONS
        )
    }
}

@Preview
@Composable
private fun PreviewJobAdCardHorizontalWithAdditionalLabels() {
    OlxTheme {
        JobAdCardHorizontal(
            presentationModel = JobAdsPreviewDataProvider.premiumEmployerWithHighlights,
            actions = EMPTY_JOB_ACTIONS
        )
    }
}

@Preview
@Composable
private fun PreviewJobAdCardHorizontalWithAdditionalLabelsAndLongTitle() {
    OlxTheme {
        JobAdCardHorizontal(
            presentationModel = JobAdsPreviewDataProvider.uaEmployerWithHighlights,
            actions = EMPTY_JOB_ACTIONS
        )
    }
}

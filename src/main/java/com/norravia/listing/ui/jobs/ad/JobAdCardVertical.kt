/*
 * Renders one job ad as a vertical Compose card. JobAdCardVertical reads every visible value from
 * a JobAdPresentationModel and wires the JobAdActions callbacks into the card. Its content stacks
 * in a fixed order: logo and favorite row, title, details, divider, optional additional labels,
 * and posting info. The private helper builds the top row. The three previews show the card at 176
 * dp wide with different preview data.
 */
package com.norravia.listing.ui.jobs.ad

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.norravia.listing.ui.jobs.ad.components.JobAdCard
import com.norravia.listing.ui.jobs.ad.components.JobAdDetails
import com.norravia.listing.ui.jobs.ad.components.JobAdDivider
import com.norravia.listing.ui.jobs.ad.components.JobAdFavoriteIcon
import com.norravia.listing.ui.jobs.ad.components.JobAdPostingInfo
import com.norravia.listing.ui.jobs.ad.components.JobAdTitle
import com.norravia.listing.ui.jobs.components.JobAdLogoImage

/**
 * The three previews differ only in which JobAdsPreviewDataProvider model they pass, so each shows
 * another highlight and label combination at the same width.
 */
@Preview
@Composable
private fun PreviewJobAdCardVertical() {
    OlxTheme {
        JobAdCardVertical(
            modifier = Modifier.width(176.dp),
            presentationModel = JobAdsPreviewDataProvider.topEmployerWithHighlights,
            actions = EMPTY_JOB_ACTIONS,
        )
    }
}

@Preview
@Composable
private fun PreviewJobAdCardVerticalWithAdditionalLabels() {
    OlxTheme {
        JobAdCardVertical(
            modifier = Modifier.width(176.dp),
            presentationModel = JobAdsPreviewDataProvider.premiumEmployerWithHighlights,
            actions = EMPTY_JOB_ACTIONS,
        )
    }
}

@Preview
@Composable
private fun PreviewJobAdCardVerticalWithAdditionalLabelsAndLongTitle() {
    OlxTheme {
        JobAdCardVertical(
            modifier = Modifier.width(176.dp),
            presentationModel = JobAdsPreviewDataProvider.uaEmployerWithHighlights,
            actions = EMPTY_JOB_ACTIONS,
        )
    }
}

/**
 * The caller's modifier is applied to the outer JobAdCard, with a test tag added. The children are
 * emitted in the order they appear, so reordering the calls changes the card's layout.
 */
@Composable
fun JobAdCardVertical(
    modifier: Modifier = Modifier,
    presentationModel: JobAdPresentationModel,
    actions: JobAdActions,
) {
    // The test tag lets UI tests find this card. The outline flag and the whole-card click come
    // directly from the model and the actions.
    JobAdCard(
        modifier = modifier.testTag("adListing_jobAdVerticalCard"),
        isOutline = presentationModel.isOutline,
        onAdClick = actions.onAdClick,
    ) {
        JobAdLogoAndFavoriteIcon(
            adLogo = presentationModel.logoUrl,
            isFavorite = presentationModel.isFavorite,
            onFavoriteClick = actions.onFavoriteClick,
        )
        JobAdTitle(
            title = presentationModel.title,
            isVisited = presentationModel.isVisited,
        )
        JobAdDetails(
            locationName = presentationModel.locationName,
            salaryText = presentationModel.salaryText,
            contractType = presentationModel.contractType,
            workingHours = presentationModel.workingHours,
        )
        JobAdDivider()
        // This gives a fixed 8 dp gap below the divider, whether or not the labels follow.
        Spacer(modifier = Modifier.height(8.dp))
        // The labels and their trailing spacer are added or skipped together. With labels, there
        // are 8 dp above and below them. Without labels, the posting info sits just 8 dp under the
        // divider.
        if (presentationModel.shouldPresentAdditionalLabels()) {
            JobAdAdditionalLabels(
                highlightType = presentationModel.highlightType,
                showUAFlag = presentationModel.isUAFlag,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        JobAdPostingInfo(
            lastRefreshedTime = presentationModel.lastRefreshedTime,
        )
    }
}

/**
 * Lays out the logo and the optional favorite icon left to right, vertically centred, across the
 * full width with 12 dp of space below.
 */
@Composable
private fun JobAdLogoAndFavoriteIcon(
    adLogo: String?,
    isFavorite: Boolean?,
    onFavoriteClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo always takes a 42 dp square with a 2 dp start inset, even when adLogo is null.
        JobAdLogoImage(
            modifier = Modifier
                .padding(start = 2.dp)
                .size(42.dp),
            logoUrl = adLogo,
        )
        // A null isFavorite hides the icon entirely. A false value still shows the icon in its
        // non-favorite state.
        isFavorite?.let {
            JobAdFavoriteIcon(
                isFavorite = it,
                iconSize = 16.dp,
                onFavoriteClick = onFavoriteClick,
            )
        }
    }
}

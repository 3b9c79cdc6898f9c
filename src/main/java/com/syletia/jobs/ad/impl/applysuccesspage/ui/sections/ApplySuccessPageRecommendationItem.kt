/*
 * Renders one recommended job ad as a horizontal card on the apply-success page, with a saveable
 * local favourite flag seeded from the ad. Clicking the card reports the chosen ad together with
 * the whole recommendations list. Clicking the heart calls the toggle callback first, then flips
 * both the ad's own flag and the local state.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.ui.sections

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norravia.common.data.openapi.jobad.JobAdActions
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.ui.jobs.ad.JobAdCardHorizontal
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.ApplySuccessPageRecommendedChosen
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationsList
import com.syletia.jobs.ad.mappers.mapJobAdToJobAdPresentationModel
import com.syletia.jobs.ad.model.JobAd

/**
 * toggleFavoriteAd receives jobAd before its flag flips, so it sees the old value: a non-favourite
 * ad is passed with isFavorite false, then both flags become true.
 */
@Composable
internal fun ApplySuccessPageRecommendationItem(
    jobAd: JobAd,
    recommendationsList: JobAdRecommendationsList,
    toggleFavoriteAd: (JobAd) -> Unit,
    openRecommendedAdAction: (ApplySuccessPageRecommendedChosen) -> Unit,
) {
    // The flag is seeded from jobAd only once and survives configuration changes, so later outside
    // changes to jobAd.isFavorite do not reset it.
    var isFavorite by rememberSaveable { mutableStateOf(jobAd.isFavorite) }
    // The presentation model is rebuilt on each recomposition from the local flag, which is what
    // redraws the heart after a toggle.
    JobAdCardHorizontal(
        modifier = Modifier.padding(vertical = 4.dp),
        presentationModel = mapJobAdToJobAdPresentationModel(jobAd, isFavorite = isFavorite),
        actions = JobAdActions(
            onAdClick = {
                openRecommendedAdAction(
                    ApplySuccessPageRecommendedChosen(
                        recommendedAd = jobAd,
                        history = recommendationsList
                    )
                )
            },
            onFavoriteClick = {
                toggleFavoriteAd(jobAd)
                // Keep the ad model and the local UI state in sync
                jobAd.isFavorite = !jobAd.isFavorite
                isFavorite = !isFavorite
            }
        ),
    )
}

/**
 * Previewed in light and dark variants under the app theme.
 */
@PreviewLightDark
@Composable
fun ApplySuccessPageRecommendationItemPreview() {
    OlxTheme {
    }
}

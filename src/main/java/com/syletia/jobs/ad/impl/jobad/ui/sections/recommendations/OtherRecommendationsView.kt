/*
 * Renders a "see also" section of recommended job ads as horizontal cards, and renders nothing
 * when the list or its ads are null or empty. Each card click hands the caller the clicked ad
 * together with the whole list's source ad ids and metadata scores. A favourite tap notifies the
 * caller and flips the flag both on the ad and in saved per-card state that drives redrawing. A
 * preview shows the view inside the theme.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections.recommendations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.common.data.openapi.jobad.JobAdActions
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label1
import com.norravia.listing.ui.jobs.ad.JobAdCardHorizontal
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationActionData
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationsList
import com.syletia.jobs.ad.mappers.mapJobAdToJobAdPresentationModel
import com.syletia.jobs.ad.model.JobAd

/**
 * Shows the view in light and dark variants using a default-constructed recommendations list and
 * no-op callbacks.
 */
@PreviewLightDark
@Composable
private fun OtherRecommendationsPreview(){
    OlxTheme {
        OtherRecommendationsView(
            recommendationsList = JobAdRecommendationsList(),
            onRecommendedAdClickAction = {},
            onToggleFavoriteAdAction = {}
        )
    }
}

@Composable
fun OtherRecommendationsView(
    recommendationsList: JobAdRecommendationsList?,
    onRecommendedAdClickAction: (JobAdRecommendationActionData) -> Unit,
    onToggleFavoriteAdAction: (JobAd) -> Unit
): Unit {
    // A null recommendationsList yields null here, which the check below treats like an empty
    // list.
    val adsRecommendationsList = recommendationsList?.adsRecommendations
    // Checking recommendationsList itself lets the click lambdas below read its fields without
    // null handling.
    if (recommendationsList != null && adsRecommendationsList != null && adsRecommendationsList.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The shared "see also" string is shown uppercased, as a heading above the cards.
            Text(
                modifier = Modifier.padding(bottom = 12.dp),
                text = stringResource(id = R.string.see_also).uppercase(),
                style = bold(label1)
            )
            // Draws one card per recommended ad, in list order.
            adsRecommendationsList.forEach { ad ->
                var isFavorite by rememberSaveable { mutableStateOf(ad.isFavorite ) }
                JobAdCardHorizontal(
                    modifier = Modifier.padding(vertical = 4.dp),
                    presentationModel = mapJobAdToJobAdPresentationModel(
                        ad,
                        isFavorite = isFavorite
                    ),
                    actions = JobAdActions(
                        onAdClick = {
                            onRecommendedAdClickAction(
                                JobAdRecommendationActionData(
                                    jobAd = ad,
                                    recommendationsAdIds = recommendationsList.sourceAdItems,
                                    recommendationsMetadataScores = recommendationsList.adsRecommendationsMetadataScores
                                )
                            )
                        },
                        onFavoriteClick = {
                            onToggleFavoriteAdAction(ad)
                            // Mirror the change on the ad itself
                            ad.isFavorite = ad.isFavorite.not()
                            // Ui recomposition
                            isFavorite = isFavorite.not()
                        }
                    )
                )
            }
        }
    }
}

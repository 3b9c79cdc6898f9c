/*
 * Shows a section of other job ads from the same seller: an uppercase bold header, a "see all"
 * button and a horizontally scrolling row of 160dp-wide vertical job cards. MoreFromSellerView
 * unpacks a JobAdRecommendationsList and draws nothing when it holds no ads. Otherwise it passes
 * the ads and two optional strings to HorizontalJobAdRecommendationsList. Each card reports a
 * click upward as a JobAdRecommendationActionData holding the ad and those strings. Each card also
 * keeps its own favorite flag, so the heart flips immediately while the toggle is reported through
 * a callback.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections.recommendations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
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
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label1
import com.norravia.design.core.compose.typography.p3
import com.norravia.listing.ui.jobs.ad.JobAdCardVertical
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationActionData
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationsList
import com.syletia.jobs.ad.mappers.mapJobAdToJobAdPresentationModel
import com.syletia.jobs.ad.model.JobAd

/**
 * Both strings are copied unchanged into the click payload of every card, so all cards in one row
 * report the same values.
 */
@Composable
fun HorizontalJobAdRecommendationsList(
    recommendations: List<JobAd>,
    recommendationsAdIds: String?,
    recommendationsMetadataScores: String?,
    onRecommendedAdClickAction: (JobAdRecommendationActionData) -> Unit,
    onToggleFavoriteAdAction: (jobAd: JobAd) -> Unit,
) {
    // The remembered state keeps the scroll position across recompositions of this row.
    val listState = rememberLazyListState()

    LazyRow(
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Each ad becomes its own lazy item, in list order, with no explicit key.
        recommendations.forEach { item ->
            item {
                // This is seeded from the ad's flag the first time the item is composed. Because
                // it is saveable, it is restored when the item scrolls back into view, so it does
                // not reset to item.isFavorite.
                var isFavorite by rememberSaveable { mutableStateOf(item.isFavorite) }
                // The presentation model is rebuilt from the local isFavorite flag rather than
                // item.isFavorite, so only a change to that state redraws the heart.
                JobAdCardVertical(
                    modifier = Modifier.width(160.dp),
                    presentationModel = mapJobAdToJobAdPresentationModel(
                        jobAd = item,
                        isFavorite = isFavorite
                    ),
                    actions = JobAdActions(
                        onAdClick = {
                            onRecommendedAdClickAction(
                                JobAdRecommendationActionData(
                                    jobAd = item,
                                    recommendationsAdIds = recommendationsAdIds,
                                    recommendationsMetadataScores = recommendationsMetadataScores,
                                )
                            )
                        },
                        onFavoriteClick = {
                            onToggleFavoriteAdAction(item)
                            item.isFavorite = !item.isFavorite
                            isFavorite = !isFavorite
                        }
                    )
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun MoreFromSellerPreview() {
    OlxTheme {
    }
}

/**
 * The ad and seller callbacks go straight to the card row and the button. This composable holds no
 * state of its own.
 */
@Composable
fun MoreFromSellerView(
    list: JobAdRecommendationsList?,
    onRecommendedAdClickAction: (JobAdRecommendationActionData) -> Unit,
    onSellerAdsClickAction: () -> Unit,
    onToggleFavoriteAdAction: (jobAd: JobAd) -> Unit
) {
    // A null list or a null or empty ad list returns before anything is laid out. In those cases
    // the header and button are hidden as well.
    if (list == null) return
    val adsRecommendations = list.adsRecommendations
    if (adsRecommendations.isNullOrEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The string resource is upper-cased at runtime.
        Text(
            text = stringResource(R.string.other_ads_from_this_seller).uppercase(),
            modifier = Modifier.padding(bottom = 2.dp),
            style = bold(typography = label1)
        )
        // Zero content padding lines the button text up with the header's left edge.
        OlxTertiaryButton(
            modifier = Modifier.padding(bottom = 8.dp),
            text = stringResource(id = R.string.see_all),
            textStyle = p3,
            contentPadding = PaddingValues(0.dp),
            onClick = onSellerAdsClickAction
        )
        // The list's sourceAdItems is passed as recommendationsAdIds, together with the metadata
        // scores, for use in click payloads.
        HorizontalJobAdRecommendationsList(
            recommendations = adsRecommendations,
            recommendationsAdIds = list.sourceAdItems,
            recommendationsMetadataScores = list.adsRecommendationsMetadataScores,
            onRecommendedAdClickAction = onRecommendedAdClickAction,
            onToggleFavoriteAdAction = onToggleFavoriteAdAction
        )
    }
}

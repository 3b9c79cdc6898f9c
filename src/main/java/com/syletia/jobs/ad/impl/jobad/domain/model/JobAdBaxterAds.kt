package com.syletia.jobs.ad.impl.jobad.domain.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The screen's two advert slots (below the gallery, at the bottom); drawn only while enabled.
 */
data class JobAdBaxterAds(
    val isBaxterAdsEnabled: Boolean,
    val galleryBaxterAdView: @Composable (Modifier) -> Unit,
    val bottomBaxterAdView: @Composable (Modifier) -> Unit,
)

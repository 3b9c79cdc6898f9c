package com.norravia.myads.impl.list.banner.reposting

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.design.components.BannerVariant
import com.norravia.design.components.OlxBanner

/**
 * Under an ad whose automatic reposting failed: the gateway's message, which the banner shows as it comes.
 */
@Composable
fun RepostingErrorBanner(
    errorMessageRes: String,
    modifier: Modifier = Modifier,
) {
    OlxBanner(text = errorMessageRes, variant = BannerVariant.NEGATIVE, modifier = modifier)
}

package com.norravia.listing.ui.jobs.ad.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4

/**
 * The job ad card's last line: when the ad was posted or last refreshed.
 */
@Composable
fun JobAdPostingInfo(
    lastRefreshedTime: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = lastRefreshedTime,
        style = p4.copy(color = tokens.text.textGlobalSecondary),
    )
}

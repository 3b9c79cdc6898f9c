package com.norravia.myads.impl.list.headers.discount

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.norravia.design.components.BannerVariant
import com.norravia.design.components.OlxBanner

/**
 * The user's discount of [value] percent over My Ads' list, with its [message]; a tap opens it, the close dismisses it.
 */
@Composable
fun DiscountHeaderBanner(
    value: Int,
    message: String,
    onBannerClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OlxBanner(
        text = listOf("-$value%", message).filter { it.isNotBlank() }.joinToString(" "),
        variant = BannerVariant.POSITIVE,
        modifier = modifier.clickable(onClick = onBannerClick).testTag("myAds_discountBanner"),
        onClose = onDismiss,
    )
}

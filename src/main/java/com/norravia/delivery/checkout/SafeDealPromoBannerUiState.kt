/*
 * A collapsed flag plus string resource IDs for a promo banner's title, two bullet points each
 * with a bold part, and its action button.
 */
package com.norravia.delivery.checkout

import androidx.annotation.StringRes

data class SafeDealPromoBannerUiState(
    val isCollapsed: Boolean,
    @StringRes val title: Int,
    @StringRes val firstBulletPoint: Int,
    @StringRes val firstBulletPointBold: Int,
    @StringRes val secondBulletPoint: Int,
    @StringRes val secondBulletPointBold: Int,
    @StringRes val actionButtonTitle: Int,
)

/*
 * Holds the string and drawable resource ids and the image size in dp for the header of the
 * rejection screen.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class DeliveryRejectionUiState(
    @StringRes val headerTitleResId: Int,
    @StringRes val headerDescriptionResId: Int,
    @DrawableRes val headerImageResId: Int,
    val headerImageSizeDp: Int
)

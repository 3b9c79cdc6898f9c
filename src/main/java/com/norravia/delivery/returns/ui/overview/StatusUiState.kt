/*
 * Pairs a status title string resource with its description state and color.
 */
package com.norravia.delivery.returns.ui.overview

import androidx.annotation.StringRes

data class StatusUiState(
    @StringRes val title: Int,
    val descriptionState: DescriptionState,
    val color: StatusColor
)

/*
 * Holds the resource ids for one step: per-theme icons, title, description and description
 * fragments to bold.
 */
package com.norravia.delivery.returns.ui.confirmed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class StepState(
    @DrawableRes val lightModeResId: Int,
    @DrawableRes val darkModeResId: Int? = null,
    @StringRes val title: Int,
    @StringRes val description: Int,
    val descriptionBold: List<Int>
)

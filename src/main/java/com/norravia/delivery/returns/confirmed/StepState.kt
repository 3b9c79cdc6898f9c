/*
 * Resource ids for one step; only the dark-mode image is optional.
 */
package com.norravia.delivery.returns.confirmed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class StepState(
    @DrawableRes val lightModeResId: Int,
    @DrawableRes val darkModeResId: Int? = null,
    @StringRes val title: Int,
    @StringRes val description: Int
)

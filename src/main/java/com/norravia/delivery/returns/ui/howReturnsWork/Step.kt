/*
 * Holds one explanation step as a pair of string resource ids, serializable along with its state.
 */
package com.norravia.delivery.returns.ui.howReturnsWork

import androidx.annotation.StringRes
import java.io.Serializable

data class Step(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
) : Serializable

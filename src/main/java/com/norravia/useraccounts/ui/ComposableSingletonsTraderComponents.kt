/*
 * Stores one composable lambda as an object field, so the same instance is reused on every
 * reference.
 */
package com.norravia.useraccounts.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norravia.ui.R

/**
 * Holds the composable lambdas of TraderComponents.kt as singletons.
 */
object `ComposableSingletons$TraderComponentsKt` {
    /**
     * A null contentDescription makes this chevron decorative, so accessibility services give it
     * no label.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.olx_ic_chevron_left_thick),
            contentDescription = null
        )
    }
}

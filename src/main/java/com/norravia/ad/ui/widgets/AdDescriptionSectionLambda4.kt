/*
 * Hosts the short-text description of adDescriptionLambda3 inside a Material Surface.
 */
package com.norravia.ad.ui.widgets

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val adDescriptionLambda4 = @Composable {
    Surface(
        content = adDescriptionLambda3
    )
}

/*
 * Hosts the long-text description of adDescriptionLambda1 inside a Material Surface.
 */
package com.norravia.ad.ui.widgets

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val adDescriptionLambda2 = @Composable {
    Surface(content = adDescriptionLambda1)
}

/*
 * Draws a thick tick icon in the global highlight tint with no content description.
 */
package com.norravia.listing.filters.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

/**
 * The receiver means it can only be called inside an AnimatedVisibility content block.
 */
@Composable
fun AnimatedVisibilityScope.MultiParamChooserTickIcon() {
    Icon(
        painter = painterResource(R.drawable.olx_ic_tick_thick),
        contentDescription = null,
        tint = tokens.icon.iconGlobalHighlight
    )
}

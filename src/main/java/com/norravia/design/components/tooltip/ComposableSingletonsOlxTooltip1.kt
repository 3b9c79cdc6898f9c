/*
 * Shared composable lambda that draws the tooltip close drawable, tinted with the inverse icon
 * color from tokens.
 */
package com.norravia.design.components.tooltip

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norravia.design.components.R
import com.norravia.design.core.compose.tokens

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
internal val ComposableSingletonsOlxTooltip1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.olx_ic_tooltip_close),
        contentDescription = null,
        tint = tokens.icon.iconGlobalInverse,
    )
}

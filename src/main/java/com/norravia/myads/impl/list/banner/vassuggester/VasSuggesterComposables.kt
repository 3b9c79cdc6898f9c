/*
 * Holds a composable lambda that shows a VasSuggester with fixed promotion texts and click
 * handlers that do nothing.
 */
package com.norravia.myads.impl.list.banner.vassuggester

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal val buyPromotionSuggester: @Composable (() -> Unit) = {
    val text = AnnotatedString.Builder().apply {
        append("Buy it now to get more views")
    }.toAnnotatedString()

    VasSuggester(
        currentVasText = "Buy promotion",
        nextVasText = "Promote on Homepage",
        description = text,
        onCtaClick = {},
        onCloseClick = {}
    )
}

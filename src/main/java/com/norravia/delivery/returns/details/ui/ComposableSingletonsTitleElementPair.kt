/*
 * Holds one composable lambda that renders TitleElementPair with fixed title and value text, the
 * p3 text style and isLinkified set to true.
 */
package com.norravia.delivery.returns.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$TitleElementPairKt` {
    /**
     * The modifier applies background before padding, so the primary background color also fills
     * the 16 dp padded area around the content.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit =
        {
            TitleElementPair(
                title = "Preview",
                value = "Value",
                modifier =
                    Modifier
                        .background(color = tokens.global.backgroundGlobalPrimary)
                        .padding(all = 16.dp),
                style = p3,
                isLinkified = true,
            )
        }
}

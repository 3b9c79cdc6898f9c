/*
 * Stores one composable lambda that shows TitleElementPair with fixed sample text, the p3 text
 * style and true as its last argument.
 */
package com.norravia.delivery.returns.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3

@Suppress("ObjectPropertyName")
object `ComposableSingletons$TitleElementPairKt` {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        // Background comes before padding, so the primary background colour fills the 16 dp
        // padding area as well as the content.
        TitleElementPair(Modifier.background(tokens.global.backgroundGlobalPrimary).padding(16.dp), "Preview", "Value", p3, true)
    }
}

/*
 * Supplies a single reusable composable lambda that shows TitleElementPair with the fixed text
 * "Preview" and "Value". The lambda builds its modifier during composition and reads the global
 * primary background colour through getTokens, so it follows the current design tokens. It then
 * adds 16 dp of padding. Like the other singletons, it skips to the group end when the composer
 * allows, and it wraps the call in trace events only when tracing is running.
 */
package com.norravia.delivery.returns.ui.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.p3

@Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
object `ComposableSingletons$TitleElementPairKt` {
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        tracked = false,
        key = 219336841,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        219336841,
                        changed,
                        -1,
                        "com.norravia.delivery.returns.ui.details.components.ComposableSingletons\$TitleElementPairKt.lambda-1.<anonymous> (TitleElementPair.kt:58)"
                    )
                }
                // Modifier order matters here. Background is applied before padding, so the colour
                // also fills the 16 dp padded area. Swapping the two would leave that border
                // without the background colour.
                TitleElementPair(
                    Modifier
                        .background(getTokens(composer, 0).global.backgroundGlobalPrimary)
                        .padding(16.dp),
                    "Preview",
                    "Value",
                    p3,
                    true,
                    composer,
                    25008,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
}

/*
 * Provides one shared composable lambda that renders ReturnsOverviewHelpCenter with a no-op
 * callback, so this content is not rebuilt as a new lambda each time. Like its siblings, it
 * composes unless the composer is skipping with unchanged flags, and it traces only while tracing
 * is active.
 */
package com.norravia.delivery.returns.ui.details.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
object `ComposableSingletons$ReturnsOverviewHelpCenterKt` {
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        tracked = false,
        key = 986896934,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        986896934,
                        changed,
                        -1,
                        "com.norravia.delivery.returns.ui.details.components.ComposableSingletons\$ReturnsOverviewHelpCenterKt.lambda-1.<anonymous> (ReturnsOverviewHelpCenter.kt:76)"
                    )
                }
                // The empty lambda means the callback has no effect in this rendering.
                ReturnsOverviewHelpCenter({}, composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
}

/*
 * Provides two shared composable lambdas that render TraderInformation with sample trader data.
 * The first passes true together with a name and a phone-like string. The second passes false with
 * the name only and null in the third slot. The fourth argument is null in both. Each lambda
 * follows the same pattern as the other singletons: it composes unless skipping is allowed, and it
 * traces only while tracing is running.
 */
package com.norravia.delivery.returns.ui.details.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
object `ComposableSingletons$TraderInformationKt` {
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        tracked = false,
        key = -918464826,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -918464826,
                        changed,
                        -1,
                        "com.norravia.delivery.returns.ui.details.components.ComposableSingletons\$TraderInformationKt.lambda-1.<anonymous> (TraderInformation.kt:79)"
                    )
                }
                // Uses the same trailing flag values as lambda-2, so only the first and third
                // arguments differ between the two renderings.
                TraderInformation(
                    true,
                    "Trader",
                    "+00 000000000",
                    null,
                    composer,
                    438,
                    8
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        tracked = false,
        key = -1448643873,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1448643873,
                        changed,
                        -1,
                        "com.norravia.delivery.returns.ui.details.components.ComposableSingletons\$TraderInformationKt.lambda-2.<anonymous> (TraderInformation.kt:91)"
                    )
                }
                // Null in the third argument shows how TraderInformation renders when that value
                // is absent, with the first argument also set to false.
                TraderInformation(
                    false,
                    "Trader",
                    null,
                    null,
                    composer,
                    438,
                    8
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

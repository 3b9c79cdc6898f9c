/*
 * Keeps two shared composable lambdas that render TrackingNumberSection, one with sample tracking
 * data and one with none. Both pass null, false and two no-op callbacks, so they differ only in
 * the third argument. This shows the section both with and without tracking information. Each
 * lambda composes its content unless the composer reports it can skip, in which case it jumps to
 * the group end. Each one emits trace events only while tracing is on.
 */
package com.norravia.delivery.returns.ui.details.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norravia.delivery.returns.ui.details.previewDeliveryState

@Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
object `ComposableSingletons$TrackingNumberSectionKt` {
    /**
     * The key is unique to this lambda and is reused in its traceEventStart call.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        tracked = false,
        key = 185772551,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        185772551,
                        changed,
                        -1,
                        "com.norravia.delivery.returns.ui.details.components.ComposableSingletons\$TrackingNumberSectionKt.lambda-1.<anonymous> (TrackingNumberSection.kt:104)"
                    )
                }
                // Takes tracking from the shared previewDeliveryState, so any edit to that sample
                // also changes this rendering and the ReturnMethodSection ones.
                TrackingNumberSection(
                    null,
                    false,
                    previewDeliveryState.tracking,
                    {},
                    {},
                    composer,
                    28080,
                    1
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
        key = 751534438,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        751534438,
                        changed,
                        -1,
                        "com.norravia.delivery.returns.ui.details.components.ComposableSingletons\$TrackingNumberSectionKt.lambda-2.<anonymous> (TrackingNumberSection.kt:116)"
                    )
                }
                // Passing null shows the section's empty state. This compiles only because the
                // third parameter is nullable, so it must stay nullable for this lambda to work.
                TrackingNumberSection(
                    null,
                    false,
                    null,
                    {},
                    {},
                    composer,
                    28080,
                    1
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

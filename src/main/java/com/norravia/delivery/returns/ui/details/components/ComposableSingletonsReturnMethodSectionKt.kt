/*
 * Holds three composable lambdas that are each created once and then reused, and each renders
 * ReturnMethodSection with sample data from previewDeliveryState. When called with a Composer and
 * change flags, each lambda either composes its content or tells the composer to skip the group.
 * It emits trace start and end events only while a trace is running. The three differ only in the
 * state and the boolean they pass: the plain sample, a copy switched to DOOR_TO_DOOR, and that
 * copy with the second argument set to true.
 */
package com.norravia.delivery.returns.ui.details.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norravia.delivery.returns.domain.model.DeliveryMethod
import com.norravia.delivery.returns.ui.details.previewDeliveryState

@Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
object `ComposableSingletons$ReturnMethodSectionKt` {
    /**
     * tracked = false with a fixed key gives one shared instance. The same key is also passed to
     * traceEventStart, so trace events identify this lambda.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        tracked = false,
        key = -1809256791,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                // Each trace call is guarded by isTraceInProgress, so no tracing work is done when
                // tracing is off.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1809256791,
                        changed,
                        -1,
                        "com.norravia.delivery.returns.ui.details.components.ComposableSingletons\$ReturnMethodSectionKt.lambda-1.<anonymous> (ReturnMethodSection.kt:216)"
                    )
                }
                // Renders the section with a null first argument, false, the unmodified preview
                // state and a no-op callback.
                ReturnMethodSection(null, false, previewDeliveryState, {}, composer, 3504, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached only when the flags masked with 0xb equal 2 and the composer is
                // skipping. skipToGroupEnd keeps this group's previously composed content instead
                // of running the body again.
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>

    internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        tracked = false,
        key = 308333305,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        308333305,
                        changed,
                        -1,
                        "com.norravia.delivery.returns.ui.details.components.ComposableSingletons\$ReturnMethodSectionKt.lambda-2.<anonymous> (ReturnMethodSection.kt:228)"
                    )
                }
                // Same as lambda-1 except that the state is a copy with deliveryMethod set to
                // DOOR_TO_DOOR, which shows the section for that method.
                ReturnMethodSection(
                    null,
                    false,
                    previewDeliveryState.copy(deliveryMethod = DeliveryMethod.DOOR_TO_DOOR),
                    {},
                    composer,
                    3120,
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

    internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        tracked = false,
        key = 801761201,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        801761201,
                        changed,
                        -1,
                        "com.norravia.delivery.returns.ui.details.components.ComposableSingletons\$ReturnMethodSectionKt.lambda-3.<anonymous> (ReturnMethodSection.kt:240)"
                    )
                }
                // Differs from lambda-2 only in passing true as the second argument.
                ReturnMethodSection(
                    null,
                    true,
                    previewDeliveryState.copy(deliveryMethod = DeliveryMethod.DOOR_TO_DOOR),
                    {},
                    composer,
                    3120,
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

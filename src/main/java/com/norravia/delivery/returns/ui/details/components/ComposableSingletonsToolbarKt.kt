/*
 * Holds two shared composable lambdas. One draws an Icon from the ic_back_shape drawable, and the
 * other renders Toolbar with 0 and a no-op callback. Both follow the same shape: compose the body
 * unless the masked change flags allow skipping, and in that case call skipToGroupEnd. Trace
 * events wrap the body only while isTraceInProgress returns true. Each lambda has its own fixed
 * key, which is also the key given to traceEventStart.
 */
package com.norravia.delivery.returns.ui.details.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.norravia.delivery.returns.R

@Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
object `ComposableSingletons$ToolbarKt` {
    /**
     * painterResource is composable, so the drawable is loaded inside this lambda's composition
     * rather than when the object is initialised.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        tracked = false,
        key = -1019700406,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1019700406,
                        changed,
                        -1,
                        "com.norravia.delivery.returns.ui.details.components.ComposableSingletons\$ToolbarKt.lambda-1.<anonymous> (Toolbar.kt:28)"
                    )
                }
                // The content description is null, so accessibility services treat the icon as
                // decorative.
                Icon(
                    painterResource(R.drawable.ic_back_shape, composer, 0),
                    null,
                    Modifier,
                    Color(0UL),
                    composer,
                    56,
                    12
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
        key = -117911781,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -117911781,
                        changed,
                        -1,
                        "com.norravia.delivery.returns.ui.details.components.ComposableSingletons\$ToolbarKt.lambda-2.<anonymous> (Toolbar.kt:46)"
                    )
                }
                // The arguments are the constant 0 and an empty callback, so the content never
                // varies between compositions, which is why one shared instance is enough.
                Toolbar(0, {}, composer, 48, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
}

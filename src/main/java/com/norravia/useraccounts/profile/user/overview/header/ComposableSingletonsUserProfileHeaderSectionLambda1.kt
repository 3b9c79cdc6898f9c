/*
 * Holds one composable lambda that draws UserProfileHeaderSection in its bare state, with every
 * data argument null or false and all four callbacks empty. composableLambdaInstance wraps the
 * lambda once under a fixed key, and the result is exposed as a static field.
 */
package com.norravia.useraccounts.profile.user.overview.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@JvmField
val `lambda-1`: Function2<Composer, Int, Any?>? = composableLambdaInstance(
    -2028114476,
    false,
    { composer: Composer, i: Int ->
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end use the same isTraceInProgress check, so a trace section opens only
            // while a trace is being recorded and is always closed.
            if (isTraceInProgress()) {
                traceEventStart(
                    -2028114476,
                    i,
                    -1,
                    "com.norravia.useraccounts.profile.user.overview.header.ComposableSingletons\$UserProfileHeaderSectionKt.lambda-1.<anonymous> (UserProfileHeaderSection.kt:206)"
                )
            }
            UserProfileHeaderSection(null, null, false, false, null, {}, {}, {}, {}, composer, 115043760, 1)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
)

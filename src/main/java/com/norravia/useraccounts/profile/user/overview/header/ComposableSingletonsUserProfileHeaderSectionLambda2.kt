/*
 * Holds one composable lambda that draws UserProfileHeaderSection with an image URL string and
 * both boolean flags set to true, with everything else null and all callbacks empty. It follows
 * the same skip and trace steps as the bare header lambda and differs only in its key and its
 * arguments.
 */
package com.norravia.useraccounts.profile.user.overview.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@JvmField
val `lambda-2`: Function2<Composer, Int, Any?>? = composableLambdaInstance(
    -712377047,
    false,
    { composer: Composer, i: Int ->
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -712377047,
                    i,
                    -1,
                    "com.norravia.useraccounts.profile.user.overview.header.ComposableSingletons\$UserProfileHeaderSectionKt.lambda-2.<anonymous> (UserProfileHeaderSection.kt:224)"
                )
            }
            // The second argument is the only data value that is not null, and the third and
            // fourth turn on the flags that the bare variant leaves false.
            UserProfileHeaderSection(
                null,
                "https://images.example/img-staging/000000000_1_100x100_rev003.jpg",
                true,
                true,
                null,
                {},
                {},
                {},
                {},
                composer,
                115043760,
                1
            )
            // This closes the section opened by traceEventStart above under the same check, so
            // start and end stay balanced.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
)

/*
 * Holds two fixed composable lambdas that call TextStyleChipRow with the default Modifier, an
 * empty trailing callback and its three flags either all false or all true.
 */
package com.syletia.jobs.jobposting.description.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletons {

    internal object TextStyleChipRowKt {

        /**
         * Every flag is false here, and the empty callback means interaction with this row does
         * nothing.
         */
        val lambda1: @Composable () -> Unit = {
            TextStyleChipRow(
                Modifier,
                false,
                false,
                false
            ) { }
        }

        val lambda2: @Composable () -> Unit = {
            TextStyleChipRow(
                Modifier,
                true,
                true,
                true
            ) { }
        }
    }
}

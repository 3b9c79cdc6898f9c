/*
 * Holds a reusable composable lambda that shows DeletedLabel with its prefix icon.
 */
package com.norravia.sellerreputation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val DeletedLabelSample = composableLambdaInstance(
    -1988642835, false,
    @Composable { DeletedLabel(showPrefixIcon = true) }
)

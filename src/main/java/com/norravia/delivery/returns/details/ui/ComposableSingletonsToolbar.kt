/*
 * Holds two composable lambdas. One draws the ic_back_shape drawable as an Icon, and the other
 * renders Toolbar with a back handler that does nothing.
 */
package com.norravia.delivery.returns.details.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norravia.delivery.returns.R

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$ToolbarKt` {
    /**
     * Because contentDescription is null, accessibility services get no label for this icon.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_shape),
                contentDescription = null,
            )
        }

    @JvmField
    var lambda_2: @Composable () -> Unit =
        {
            Toolbar(
                onBack = {},
            )
        }
}

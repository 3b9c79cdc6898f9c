/*
 * Stores two composable lambdas: one draws the ic_back_shape icon, the other renders Toolbar with
 * an empty callback.
 */
package com.norravia.delivery.returns.ui.details

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norravia.delivery.returns.R

@Suppress("ObjectPropertyName")
object `ComposableSingletons$ToolbarKt` {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        // A null contentDescription gives the icon no accessibility label, so screen readers skip
        // it.
        Icon(painter = painterResource(R.drawable.ic_back_shape), contentDescription = null)
    }
    @JvmField
    val `lambda-2`: @Composable () -> Unit = @Composable {
        Toolbar {}
    }
}

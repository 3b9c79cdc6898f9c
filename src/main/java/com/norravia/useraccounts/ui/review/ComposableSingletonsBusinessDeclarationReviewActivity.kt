/*
 * Keeps two composable lambdas in one object so that the review activity's top bar and
 * bottom-padded snackbar host are created once and reused. Each lambda is a mutable JvmField var,
 * and its getter returns whatever value the field holds at that moment.
 */
package com.norravia.useraccounts.ui.review

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.useraccounts.ui.TraderTopAppBar

internal object ComposableSingletonsBusinessDeclarationReviewActivity {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        TraderTopAppBar(null)
    }

    // Snackbar host lifted above the bottom area of the screen
    @JvmField
    var lambda2: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(it, Modifier.padding(bottom = 72.dp))
    }

    internal fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }

    /**
     * Reads the field on each call, so reassigning lambda2 changes what later callers get.
     */
    internal fun getLambda2(): @Composable (SnackbarHostState) -> Unit {
        return lambda2
    }
}

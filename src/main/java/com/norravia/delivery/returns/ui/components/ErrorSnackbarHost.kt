/*
 * Hosts error snackbars and draws each one with CustomSnackbar, choosing the variant with or
 * without an action from the snackbar data.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun ErrorSnackbarHost(snackbarHostState: SnackbarHostState) {
    SnackbarHost(
        snackbarHostState,
        snackbar = { data ->
            CustomSnackbar(
                snackBarError = data.actionLabel?.let {
                    // A non-null actionLabel selects this variant, and its callback calls
                    // performAction so the pending showSnackbar call learns that the action was
                    // taken.
                    SnackBarError.WithAction(data.message, data.duration) { data.performAction() }
                } ?: SnackBarError.WithoutAction(data.message, data.duration),
            )
        },
    )
}

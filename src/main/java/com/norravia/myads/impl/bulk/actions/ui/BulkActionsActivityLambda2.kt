/*
 * Hosts snackbars from the given SnackbarHostState and draws each one through
 * BulkActionsActivityLambda1, so all appear as bottom-padded error snackbars.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

val BulkActionsActivityLambda2: @Composable (SnackbarHostState) -> Unit =
    {

        SnackbarHost(
            hostState = it,
            snackbar = BulkActionsActivityLambda1,
        )
    }

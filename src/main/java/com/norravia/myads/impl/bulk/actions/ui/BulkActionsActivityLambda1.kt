package com.norravia.myads.impl.bulk.actions.ui

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxErrorSnackbar

/**
 * Renders every snackbar shown by the host as an error snackbar, 16dp above its bottom edge.
 */
val BulkActionsActivityLambda1: @Composable (SnackbarData) -> Unit =
    { data ->

        OlxErrorSnackbar(
            snackbarData = data,
            paddingBottom = 16.dp,
        )
    }

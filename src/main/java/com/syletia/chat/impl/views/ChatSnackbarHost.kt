package com.syletia.chat.impl.views

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The chat screens' snackbars: each message that the state shows, as a plain snackbar. */
@Composable
fun ChatSnackbarHost(
    state: SnackbarHostState,
    snackBarModifier: Modifier = Modifier,
) {
    SnackbarHost(hostState = state, modifier = snackBarModifier) { data ->
        Snackbar(snackbarData = data)
    }
}

/*
 * Wraps the Material SnackbarHost so that each snackbar it shows takes its colors from the design
 * tokens and carries a test tag. It is deprecated in favour of the version in the snackbar
 * package.
 */
package com.norravia.design.components

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.norravia.design.core.compose.tokens

@Composable
@Deprecated(
    message = "Deprecated in Design System",
    replaceWith = ReplaceWith(
        "com.norravia.design.components.snackbar.OlxSnackbarHost",
    )
)
/**
 * The background uses the inverse-primary token and the text uses a background token.
 */
fun OlxSnackbarHost(
    snackbarHostState: SnackbarHostState
) = SnackbarHost(hostState = snackbarHostState, snackbar = {
    Snackbar(
        modifier = Modifier.testTag(TAG_SNACKBAR_HOST),
        snackbarData = it,
        backgroundColor = tokens.background.backgroundInversePrimary,
        contentColor = tokens.background.backgroundSecondary
    )
})

/**
 * UI tests can find a shown snackbar by this tag.
 */
const val TAG_SNACKBAR_HOST = "TagSnackbarHost"

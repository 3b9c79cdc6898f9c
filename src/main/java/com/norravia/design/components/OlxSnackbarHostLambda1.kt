/*
 * Renders a snackbar's message as one centred text that fills the full width.
 */
package com.norravia.design.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun OlxSnackbarHostLambda1(data: SnackbarData) {
    // Only data.message is shown; any action label in SnackbarData is not drawn here.
    Text(
        text = data.message,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
}

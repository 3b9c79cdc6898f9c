package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.p3

/**
 * An error to show in the returns screens' snackbar: its message and how long it stays, with an
 * action only when the one who showed it asked for one.
 */
sealed class SnackBarError {
    abstract val message: String
    abstract val duration: SnackbarDuration

    data class WithAction(
        override val message: String,
        override val duration: SnackbarDuration,
        val action: () -> Unit,
    ) : SnackBarError()

    data class WithoutAction(
        override val message: String,
        override val duration: SnackbarDuration,
    ) : SnackBarError()
}

/**
 * The returns screens' error snackbar: the message on the error background, and an "OK" action
 * when the error has one.
 */
@Composable
fun CustomSnackbar(snackBarError: SnackBarError) {
    Snackbar(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        backgroundColor = getTokens().notifications.backgroundBrandNotificationError,
        action = (snackBarError as? SnackBarError.WithAction)?.let { error ->
            @Composable {
                TextButton(onClick = error.action) {
                    Text(text = "OK", style = p3)
                }
            }
        },
    ) {
        Text(text = snackBarError.message, style = p3)
    }
}

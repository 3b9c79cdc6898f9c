/*
 * Supplies a composable lambda that stacks three OlxSnackbar samples in a top-arranged,
 * start-aligned column: one with only an icon, one of type Success with an action label, and one
 * of type Error with an action label.
 */
package com.norravia.design.components.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.heartFilled

@Suppress("ComposableLambdaParameterNaming")
object OlxSnackbarLambda1 {
    operator fun invoke(): @Composable () -> Unit =
        {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // rememberVectorPainter keeps the painter across recompositions, so the heart
                // vector is not wrapped again on every redraw.
                OlxSnackbar(
                    title = "Saved to Favorites",
                    icon = rememberVectorPainter(image = OlxIcons.Action.heartFilled)
                )

                OlxSnackbar(
                    title = "Conversation archived",
                    actionLabel = "Undo",
                    type = OlxSnackbarType.Success
                )

                OlxSnackbar(
                    title = "An error ocurred",
                    actionLabel = "Retry",
                    type = OlxSnackbarType.Error
                )
            }
        }
}

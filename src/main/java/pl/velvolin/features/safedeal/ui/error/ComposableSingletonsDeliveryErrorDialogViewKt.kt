/*
 * Holds a composable that renders DeliveryErrorDialogView with fixed literal texts and empty close
 * and learn-more handlers.
 */
package pl.velvolin.features.safedeal.ui.error

import androidx.compose.runtime.Composable

val `lambda-1`: @Composable () -> Unit = {
    DeliveryErrorDialogView(title = "Title", description = "Description", webUrl = "Url", onClose = {}, onLearnMoreClick = {})
}

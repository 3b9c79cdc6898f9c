/*
 * Previews ListItemStatus both on its own and wrapped in a Surface.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * requireNotNull throws if previewListItemState has no statusUiState, so the preview fails rather
 * than rendering nothing.
 */
val listItemStatusPreview: @Composable () -> Unit = {
    val statusUiState = requireNotNull(previewListItemState.statusUiState)
    ListItemStatus(uiState = statusUiState)
}

val listItemStatusSurfacePreview: @Composable () -> Unit = {
    Surface(content = listItemStatusPreview)
}

package com.norravia.delivery.report.ui.form.components

import androidx.compose.runtime.Composable

/**
 * Holds a single shared composable instance, so the lambda is allocated once rather than on each
 * recomposition; submit is fixed to enabled.
 */
@Suppress("UndocumentedPublicClass", "ObjectLiteralToLambda")
internal object ComposableSingletonsActionButtonsSection {
    // Action buttons with submit enabled and a no-op cancel handler
    @kotlin.jvm.JvmField
    val lambda1: @Composable () -> Unit = {
        ActionButtonsSection(
            isSubmitEnabled = true,
            onCancel = {},
        )
    }
}

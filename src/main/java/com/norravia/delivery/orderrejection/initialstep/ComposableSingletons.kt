package com.norravia.delivery.orderrejection.initialstep

import androidx.compose.runtime.Composable

/**
 * Holds a fixed composable lambda so the preview content is created once.
 */
internal object ComposableSingletons {
    // Preview content for the seller variant of the initial rejection step
    val lambda_1: @Composable () -> Unit = {
        InitialRejectionStepContent(
            viewData = InitialRejectionStepViewData(sectionInfo = SellerInitialRejectionStepSectionInfo()),
            onAction = { _ -> },
        )
    }
}

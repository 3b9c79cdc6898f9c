/*
 * Renders the give-up-payment success screen in the Compose preview pane with a background, system
 * UI and sample ad arguments.
 */
package com.norravia.delivery.report.ui.gaveUpPayment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.report.ui.state.getPreviewAdPreviewArguments

@Composable
@Preview(
    showBackground = true,
    showSystemUi = true,
)
fun GiveUpPaymentSuccessScreenPreview() {
    // The review callback does nothing, so the preview stays static.
    GiveUpPaymentSuccessScreen(
        onLeavingReview = {},
        adPreviewArgument = getPreviewAdPreviewArguments(),
    )
}

/*
 * Preview that renders the rate-seller form screen in the IDE.
 */
package com.norravia.sellerreputation.ui.rate.form

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@VisibleForTesting
@Composable
@Preview
fun RateSellerFormScreenPreview() {
    // The finish callback ignores all three of its arguments.
    RateSellerFormScreen(onFinishSellerReputationFlow = { _, _, _ -> })
}

/*
 * Holds a composable that renders SellerReceivedRatingsScreen for a fixed user UUID string.
 */
package com.norravia.sellerreputation.ui.received

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSellerReceivedRatingsScreen1 {

    val lambda1 = @Composable {
        SellerReceivedRatingsScreen(userUuid = "USER UUID")
    }
}

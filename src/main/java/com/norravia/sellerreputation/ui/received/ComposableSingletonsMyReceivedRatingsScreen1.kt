/*
 * Holds a composable that renders MyReceivedRatingsScreen for a fixed user UUID and an empty
 * pagingViewModel lambda.
 */
package com.norravia.sellerreputation.ui.received

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMyReceivedRatingsScreen1 {

    val lambda1 = @Composable {
        MyReceivedRatingsScreen(userUuid = "123456", pagingViewModel = {  })
    }
}

package com.norravia.delivery.returns.ui

import androidx.compose.runtime.Composable

// Shows the returns error screen with a no-op callback.
@Composable
fun ReturnsErrorScreenSample() {
    // Empty trailing lambda means the error screen's callback does nothing here.
    ReturnsErrorScreen {}
}

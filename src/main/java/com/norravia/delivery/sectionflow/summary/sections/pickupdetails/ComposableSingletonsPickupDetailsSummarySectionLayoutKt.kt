/*
 * Keeps one composable lambda that draws the pickup details summary layout with no times and an
 * input callback that does nothing.
 */
package com.norravia.delivery.sectionflow.summary.sections.pickupdetails

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPickupDetailsSummarySectionLayoutKt {
  val lambda1: @Composable () -> Unit = @Composable {
    PickupDetailsSummarySectionLayout(
        input = {},
        start = null,
        end = null
    )
  }
}

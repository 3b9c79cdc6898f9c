/*
 * Holds a parameterless composable lambda that shows the delivery method layout with a fixed
 * operator and no-op callback.
 */
package com.norravia.delivery.checkout.summary.deliveryMethod

import androidx.compose.runtime.Composable

@Suppress("PropertyName", "LocalVariableName")
object `ComposableSingletons$DeliveryMethodSectionLayoutKt` {
  internal val `lambda-1`: @Composable () -> Unit = @Composable() {
    DeliveryMethodSectionLayout("Poczta Polska", {  })
  }
}

/*
 * Keeps one composable lambda that draws the payment method section, fixed to cash on receiving
 * and read-only.
 */
package com.norravia.delivery.checkout.summary.paymentMethod

import androidx.compose.runtime.Composable

import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod

internal object ComposableSingletonsPaymentMethodSectionLayoutKt {
    internal val `lambda-1` =
        @Composable {
            // The update callback is empty, so any input from the layout is dropped.
            PaymentMethodSectionLayout(
                PaymentMethodData(PaymentMethod.CASH_ON_RECEIVING, readOnly = true),
                {}
            )
        }
}

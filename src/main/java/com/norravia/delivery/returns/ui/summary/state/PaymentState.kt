/*
 * Pairs the payment link with the link to open after payment.
 */
package com.norravia.delivery.returns.ui.summary.state

internal data class PaymentState(
    val paymentLink: String,
    val redirectAfterPaymentLink: String,
)

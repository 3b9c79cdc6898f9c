/*
 * Pairs a payment link with its post-payment redirect link.
 */
package com.norravia.delivery.returns.summary

data class PaymentState(val paymentLink: String, val redirectAfterPaymentLink: String)

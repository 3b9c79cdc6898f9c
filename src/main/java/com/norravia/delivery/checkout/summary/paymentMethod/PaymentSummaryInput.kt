/*
 * These are the inputs the payment summary accepts. Init carries a payment method that may be null
 * and a count of available methods, Edit asks to edit, and ReadOnly locks the section.
 */
package com.norravia.delivery.checkout.summary.paymentMethod

import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.summary.SummarySectionInput

sealed interface PaymentSummaryInput : SummarySectionInput {
    data object Edit : PaymentSummaryInput
    data object ReadOnly : PaymentSummaryInput
    data class Init(
        val paymentMethod: PaymentMethod?,
        val availablePaymentMethods: Int,
    ) : PaymentSummaryInput
}

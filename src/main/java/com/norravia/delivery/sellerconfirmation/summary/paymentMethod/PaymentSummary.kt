/*
 * Inputs the payment summary section accepts: Edit asks to change the method, and Init carries the
 * current method and how many are available.
 */
package com.norravia.delivery.sellerconfirmation.summary.paymentMethod

import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.summary.SummarySectionInput

sealed class PaymentSummary: SummarySectionInput {
    object Edit : PaymentSummary()
    data class Init(
        val paymentMethod: PaymentMethod,
        val availablePaymentMethods: Int
    ) : PaymentSummary()
}

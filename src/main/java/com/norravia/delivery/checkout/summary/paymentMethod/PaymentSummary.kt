/*
 * Payment summary section input: either an initial state holding the selected payment method and
 * available-method count, or a data-free Edit case.
 */
package com.norravia.delivery.checkout.summary.paymentMethod

import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.summary.SummarySectionInput

sealed class PaymentSummary : SummarySectionInput {
    data class Init(val paymentMethod: PaymentMethod, val availablePaymentMethods: Int) :
        PaymentSummary()

    /**
     * A singleton, since this case carries no data.
     */
    object Edit : PaymentSummary()
}

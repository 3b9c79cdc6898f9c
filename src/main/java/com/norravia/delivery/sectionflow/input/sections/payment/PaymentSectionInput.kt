/*
 * Defines the inputs of the payment section: Init seeds the available methods, the current
 * selection, order id, flow state and a delivery-provider flag, and PaymentSelected reports a
 * chosen method.
 */
package com.norravia.delivery.sectionflow.input.sections.payment

import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.input.InputSectionInput

sealed class PaymentSectionInput : InputSectionInput {

    /**
     * selected is nullable, so initialization can start with no method chosen.
     */
    data class Init(
        val selected: PaymentMethod?,
        val data: List<PaymentMethod>,
        val orderId: String,
        val state: State,
        val deliveryProviderSelected: Boolean
    ) : PaymentSectionInput()

    data class PaymentSelected(
        val selectedPaymentMethod: PaymentMethod
    ) : PaymentSectionInput()

}

/*
 * Holds the payment section's state: the chosen method (null if none), the offered methods,
 * whether a delivery provider is picked, and the state and id that SectionAvailable requires.
 */
package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod

data class Payment(
    val selectedMethod: PaymentMethod?,
    val paymentMethods: List<PaymentMethod>,
    val deliveryProviderSelected: Boolean,
    override val state: State,
    override val id: String,
) : SectionAvailable

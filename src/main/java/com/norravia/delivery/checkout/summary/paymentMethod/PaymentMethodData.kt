/*
 * Holds a payment method, which may be null, and a read-only flag as section data, and draws
 * itself through the payment method section layout.
 */
package com.norravia.delivery.checkout.summary.paymentMethod

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.data.SectionData

data class PaymentMethodData(
    val paymentMethod: PaymentMethod? = null,
    val readOnly: Boolean
) : SectionData {
    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        // Passes this object whole and forwards updateState unchanged.
        PaymentMethodSectionLayout(this, updateState)
    }
}

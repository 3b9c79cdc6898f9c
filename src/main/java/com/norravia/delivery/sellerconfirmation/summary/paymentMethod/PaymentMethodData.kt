/*
 * Holds the payment-method section's state as SectionData and draws it through
 * PaymentMethodSectionLayout.
 */
package com.norravia.delivery.sellerconfirmation.summary.paymentMethod

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.data.SectionData

/**
 * paymentMethod defaults to null, so callers need to pass only showEditButton.
 */
data class PaymentMethodData(
    val paymentMethod: PaymentMethod? = null,
    val showEditButton: Boolean,
) : SectionData {
    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier,
    ) {
        // The method, the edit-button flag and updateState go to the layout unchanged, so a null
        // method reaches it as null.
        PaymentMethodSectionLayout(
            paymentMethod = paymentMethod,
            updateState = updateState,
            shouldShowEditButton = showEditButton
        )
    }
}

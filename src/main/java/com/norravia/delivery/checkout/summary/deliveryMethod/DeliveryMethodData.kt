/*
 * Holds the delivery method summary section's state and draws it with DeliveryMethodSectionLayout,
 * passing the update callback along unchanged.
 */
package com.norravia.delivery.checkout.summary.deliveryMethod

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.prefill.DeliveryData
import com.norravia.delivery.sectionflow.data.SectionData

/**
 * Every field defaults to null, and the layout gets only deliveryOperator.
 */
data class DeliveryMethodData(
    val deliveryOperator: String? = null,
    val deliveryOperatorId: String? = null,
    val metadata: DeliveryData.Metadata? = null
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        DeliveryMethodSectionLayout(deliveryOperator, updateState)
    }
}

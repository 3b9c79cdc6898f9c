/*
 * Holds the delivery operators as radio-group data with an error flag, and draws itself through
 * DeliverySection. By default the list is empty, the second argument is null and there is no
 * error.
 */
package com.norravia.delivery.checkout.inputpage.section.delivery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.data.DeliveryOperator
import com.norravia.delivery.sectionflow.data.RadioGroupData
import com.norravia.delivery.sectionflow.data.SectionData

data class DeliverySectionData(
    val data: RadioGroupData<DeliveryOperator> = RadioGroupData(emptyList(), null),
    val hasError: Boolean = false
) : SectionData {

    /**
     * Passes itself and updateState to DeliverySection, so user actions come back as SectionInput
     * values.
     */
    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        DeliverySection(
            sectionData = this,
            input = updateState
        )
    }
}

/*
 * Defines the two inputs of the multiple-order section, Init and ChangeConsent, and sends each one
 * to that section's view model.
 */
package com.norravia.delivery.sellerconfirmation.summary.multipleOrder

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput

sealed class MultipleOrderInput : SummarySectionInput {

    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        // Only the first MultipleOrderViewModel in the list gets the input; if the list has none,
        // the input is dropped without any error.
        val vm = vms.find { it is MultipleOrderViewModel }
        (vm as? MultipleOrderViewModel)?.updateState(this)
    }

    data class Init(
        val orderId: String,
        val consent: Boolean,
    ) : MultipleOrderInput()

    data class ChangeConsent(
        val value: Boolean,
    ) : MultipleOrderInput()
}

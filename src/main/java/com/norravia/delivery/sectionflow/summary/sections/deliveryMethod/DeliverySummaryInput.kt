/*
 * Defines the two inputs the summary can pass to the delivery method section: Init carries
 * operator, editability, metadata and optional parcel, while Edit only asks for editing.
 */
package com.norravia.delivery.sectionflow.summary.sections.deliveryMethod

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SummarySectionInput
import com.norravia.delivery.sectionflow.api.models.response.Parcel
import com.norravia.delivery.sectionflow.api.models.response.prefill.DeliveryData
import com.norravia.delivery.sectionflow.domain.DeliveryOperatorInfo

sealed class DeliverySummaryInput : SummarySectionInput {

    data class Init(
        val operatorId: String,
        val operator: DeliveryOperatorInfo,
        val editable: Boolean,
        val metadata: DeliveryData.Metadata?,
        val parcel: Parcel?,
    ) : DeliverySummaryInput()

    data object Edit : DeliverySummaryInput()

    /**
     * Routes this input to the first DeliveryMethodSectionViewModel in the list, and drops it
     * silently when none is present.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        vms.filterIsInstance<DeliveryMethodSectionViewModel>()
            .firstOrNull()
            ?.updateState(this)
    }
}

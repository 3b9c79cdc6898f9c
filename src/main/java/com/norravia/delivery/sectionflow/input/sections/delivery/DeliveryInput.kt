/*
 * Carries the delivery section's input events: initial loading of the delivery variants with their
 * selection, state, ids, section info and parcel; the user picking an operator; and opening a
 * disclaimer link. Each event routes itself through updateState to the delivery section's view
 * model, which reacts to the event.
 */
package com.norravia.delivery.sectionflow.input.sections.delivery

import com.norravia.delivery.sectionflow.InputSectionInput
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.DisclaimerType
import com.norravia.delivery.sectionflow.api.models.response.Parcel
import com.norravia.delivery.sectionflow.data.DeliveryVariant

sealed class DeliveryInput: InputSectionInput {

    data class Init(
        val selected: DeliveryVariant?,
        val data: List<DeliveryVariant>,
        val fulfillmentId: String,
        val state: State,
        val id: String,
        val sectionInfo: SectionInfo,
        val parcel: Parcel?
    ) : DeliveryInput()

    data class OperatorSelected(val operator: DeliveryVariant) : DeliveryInput()

    data class OpenDisclaimerUrl(val type: DisclaimerType, val url: String) : DeliveryInput()

    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        /**
         * Only the first DeliverySectionViewModel in the list receives the input. With none
         * present, the event is silently dropped.
         */
        vms.filterIsInstance<DeliverySectionViewModel>()
            .firstOrNull()
            ?.updateState(this)
    }
}

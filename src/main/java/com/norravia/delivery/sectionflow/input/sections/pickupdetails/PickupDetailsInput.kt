/*
 * Defines the inputs the pickup details section accepts: opening the date or time picker,
 * initializing from flow state with a posting window and fulfillment id, and receiving a picker
 * result. Each input hands itself to the section's view model for state updates.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails

import com.norravia.delivery.sectionflow.InputSectionInput
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.postingwindow.PostingWindow
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerContract

sealed interface PickupDetailsInput : InputSectionInput {
    data class OpenDateTimePicker(val type: DateTimeValueType) : PickupDetailsInput
    data class Init(
        val state: State,
        val postingWindow: PostingWindow,
        val fulfillmentId: String
    ) : PickupDetailsInput
    data class Input(val value: DateTimePickerContract.DateTimePickerResult) : PickupDetailsInput

    /**
     * Only the first PickupDetailsInputViewModel in the list receives this input; if the list
     * holds none, the call does nothing.
     */
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        (vms.filterIsInstance<PickupDetailsInputViewModel>().firstOrNull())?.updateState(this)
    }
}

/*
 * Sends a personal details summary edit to its view model: updateState scans the list in order,
 * takes the first PersonalDetailsSummaryViewModel and calls its updateState with this input.
 */
package com.norravia.delivery.sectionflow.summary.sections.inputfields

import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.summary.sections.personalDetails.PersonalDetailsSummaryViewModel

data class PersonalDetailsSummaryInput(override val value: InputFieldsSummaryInput) :
    HasInputFieldsSummaryInput {

    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        // If the list is empty or has no matching view model, the edit is not applied and no error
        // is raised.
        vms.firstOrNull { it is PersonalDetailsSummaryViewModel }
            ?.let { it as? PersonalDetailsSummaryViewModel }
            ?.updateState(this)
    }
}

/*
 * Maps a personal-details section, held as input field states keyed by field type plus a
 * city-picker flag, into the input and summary inits that the section flow builds from. It also
 * names the state classes whose visibility this section drives. Both init methods read the same
 * personalDetails() entry from the provider, so the form and its summary share section info.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.DecidesVisibility
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsInput
import com.norravia.delivery.sectionflow.input.sections.personaldetails.PersonalDetailsState
import com.norravia.delivery.sectionflow.summary.sections.inputfields.InputFieldsSummaryInput
import com.norravia.delivery.sectionflow.summary.sections.inputfields.PersonalDetailsSummaryData
import com.norravia.delivery.sectionflow.summary.sections.inputfields.PersonalDetailsSummaryInput

/**
 * Because fields is a map, each field type appears at most once, and the same map feeds both the
 * input init and the summary init.
 */
data class PersonalDetails(
    val fields: Map<InputFieldType, InputFieldState>,
    val cityPicker: Boolean,
    override val state: State,
    override val id: String,
) : SectionAvailable {
    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        return PersonalDetailsInput.Init(
            fields,
            cityPicker,
            id,
            state,
            sectionInfoProvider.personalDetails()
        )
    }

    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? {
        // The summary gets only fields and section info; cityPicker, id and state are not passed,
        // and this method never returns null despite the nullable return type.
        return PersonalDetailsSummaryInput(
            InputFieldsSummaryInput.Init(
                fields,
                sectionInfoProvider.personalDetails()
            )
        )
    }

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(PersonalDetailsState::class)
    }

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) {
        decidesVisibility.updateVisibility(PersonalDetailsSummaryData::class)
    }
}

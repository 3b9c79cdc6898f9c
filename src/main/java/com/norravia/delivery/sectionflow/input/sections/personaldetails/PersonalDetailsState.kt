/*
 * Holds the immutable UI state of the personal-details section: input fields keyed by type, the
 * city-picker flag, optional section info and the fulfillment id. It renders itself by handing
 * this state and the update callback to PersonalDetailsSection.
 */
package com.norravia.delivery.sectionflow.input.sections.personaldetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType

/**
 * Marks the state as immutable for Compose, so a new instance is needed whenever a field changes.
 */
@Immutable
data class PersonalDetailsState(
    val fields: Map<InputFieldType, InputFieldState>,
    val showCityPicker: Boolean,
    val sectionInfo: SectionInfo? = null,
    val fulfillmentId: String = ""
) : SectionData {

    /**
     * Every section input the UI produces goes back through updateState.
     */
    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) {
        PersonalDetailsSection(this, updateState)
    }

}

/*
 * Events for the input fields summary: Edit asks to change the entered fields, while Init carries
 * the field states keyed by type with the section info.
 */
package com.norravia.delivery.sectionflow.summary.sections.inputfields

import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType

sealed class InputFieldsSummaryInput {
    data object Edit : InputFieldsSummaryInput()

    data class Init(
        val data: Map<InputFieldType, InputFieldState>,
        val sectionInfo: SectionInfo
    ) : InputFieldsSummaryInput()
}

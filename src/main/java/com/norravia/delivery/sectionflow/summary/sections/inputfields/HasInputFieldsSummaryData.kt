/*
 * Defines what the input fields summary reads: field type and state pairs in display order,
 * whether editing is offered, and optional section info for its title.
 */
package com.norravia.delivery.sectionflow.summary.sections.inputfields

import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType

interface HasInputFieldsSummaryData : SectionData {
    val detailsData: List<Pair<InputFieldType, InputFieldState>>
    val readOnly: Boolean
    val sectionInfo: SectionInfo?
}

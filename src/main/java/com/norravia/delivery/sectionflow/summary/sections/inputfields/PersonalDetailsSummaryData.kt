/*
 * Carries the field rows, section info and read-only flag for the personal details summary and
 * draws them through InputFieldsSummary, wrapping each edit in PersonalDetailsSummaryInput. Unlike
 * InvoiceSummaryData, it declares only HasInputFieldsSummaryData and does not name SectionData
 * directly.
 */
package com.norravia.delivery.sectionflow.summary.sections.inputfields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType

data class PersonalDetailsSummaryData(
    override val detailsData: List<Pair<InputFieldType, InputFieldState>> = emptyList(),
    override val sectionInfo: SectionInfo? = null,
    override val readOnly: Boolean = false
) : HasInputFieldsSummaryData {

    @Composable
    override fun Composable(
        updateState: (sectionInput: SectionInput) -> Unit,
        modifier: Modifier
    ) {
        // The wrapping lambda is remembered once, so every recomposition passes the same callback
        // instance.
        InputFieldsSummary(
            data = this,
            input = remember { { input: InputFieldsSummaryInput -> updateState(PersonalDetailsSummaryInput(input)) } }
        )
    }
}

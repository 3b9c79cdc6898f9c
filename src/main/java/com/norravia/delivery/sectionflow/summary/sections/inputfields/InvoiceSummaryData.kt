/*
 * Holds the field rows, section info and read-only flag for the invoice summary and draws them
 * through InputFieldsSummary. Each edit comes back as an InputFieldsSummaryInput, is wrapped in
 * InvoiceSummaryInput and passed to updateState. InvoiceSummaryInput then routes it to the invoice
 * view model.
 */
package com.norravia.delivery.sectionflow.summary.sections.inputfields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType

data class InvoiceSummaryData(
    override val detailsData: List<Pair<InputFieldType, InputFieldState>> = emptyList(),
    override val sectionInfo: SectionInfo? = null,
    override val readOnly: Boolean = false
) : SectionData, HasInputFieldsSummaryData {

    @Composable
    override fun Composable(
        updateState: (sectionInput: SectionInput) -> Unit,
        modifier: Modifier
    ) {
        // remember keeps one lambda instance across recompositions, so InputFieldsSummary receives
        // the same callback each time.
        InputFieldsSummary(
            data = this,
            input = remember { { input: InputFieldsSummaryInput -> updateState(InvoiceSummaryInput(input)) } }
        )
    }
}

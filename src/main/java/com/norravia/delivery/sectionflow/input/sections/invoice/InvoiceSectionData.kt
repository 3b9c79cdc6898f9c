/*
 * Carries the invoice section's state as one immutable value, and renders that state by handing
 * the whole instance to InvoiceSection along with the section's update callback.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.Flow
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType

@Immutable
data class InvoiceSectionData(
    val flow: Flow = Flow.Checkout,
    val toggleIsVisible: Boolean = true,
    val invoiceRequired: Boolean = false,
    val loading: Boolean = false,
    val invoiceType: RadioGroupData<String> = RadioGroupData(emptyList(), null),
    val fields: Map<InputFieldType, InputFieldState> = emptyMap(),
    val sectionInfo: SectionInfo? = null
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        // Passes this instance as the state and forwards updateState as InvoiceSection's input
        // callback.
        InvoiceSection(state = this, input = updateState)
    }
}

/*
 * Renders the invoice opt-in section as a checkbox inside the shared input section layout, passing
 * each toggle to the caller.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice

import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import com.norravia.delivery.sectionflow.input.InputSectionLayout

@Composable
fun InvoiceSectionComposable(
    invoiceSectionData: InvoiceSectionData,
    invoiceSectionUpdate: (InvoiceSectionInput) -> Unit
) {
    InputSectionLayout(
        "Platform service invoice",
        "We'll ask for your billing details in case you want an invoice"
    ) {
        // The box shows only invoiceSectionData.data, so a click changes nothing on screen until
        // the caller supplies updated data.
        Checkbox(
            invoiceSectionData.data,
            onCheckedChange = { invoiceSectionUpdate(InvoiceSectionInput(it)) })
    }
}

/*
 * Section data for the prefill consent choice. It defaults to consent given and editable, and it
 * renders itself by passing itself and the update callback to its layout.
 */
package com.norravia.delivery.checkout.summary.prefillDecision

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.data.SectionData

data class PrefillDecisionData(
    val consent: Boolean = true,
    val readOnly: Boolean = false
) : SectionData {

    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) {
        PrefillDecisionSectionLayout(data = this, updateState = updateState)
    }
}

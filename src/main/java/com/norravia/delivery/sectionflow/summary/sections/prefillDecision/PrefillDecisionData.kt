/*
 * Holds one prefill decision section's values and draws it by passing itself and the update
 * callback to PrefillDecisionSectionLayout.
 */
package com.norravia.delivery.sectionflow.summary.sections.prefillDecision

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput

/**
 * Defaults give consent, an editable section, and no section info.
 */
data class PrefillDecisionData(
    val consent:Boolean = true,
    val readOnly:Boolean = false,
    val sectionInfo: SectionInfo? = null
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        PrefillDecisionSectionLayout(this,updateState)
    }
}

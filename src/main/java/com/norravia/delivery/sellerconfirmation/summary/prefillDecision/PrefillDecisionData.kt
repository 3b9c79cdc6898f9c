/*
 * Holds a yes/no consent flag for a summary section and draws it by handing this whole object,
 * plus the update callback, to PrefillDecisionSectionLayout.
 */
package com.norravia.delivery.sellerconfirmation.summary.prefillDecision

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.data.SectionData

data class PrefillDecisionData(
        val consent: Boolean = true
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        PrefillDecisionSectionLayout(
                data = this,
                onAction = updateState
        )
    }
}

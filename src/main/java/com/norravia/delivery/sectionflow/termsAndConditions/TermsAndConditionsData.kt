/*
 * Holds the optional section info and terms metadata for a terms-and-conditions section, and
 * renders it through TermsAndConditionsSectionLayout with updateState passed on as the layout's
 * input.
 */
package com.norravia.delivery.sectionflow.termsAndConditions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditions

/**
 * Both fields default to null; a null sectionInfo makes the layout render nothing.
 */
class TermsAndConditionsData(
    val sectionInfo: SectionInfo? = null,
    val metadata: TermsAndConditions.Metadata? = null
) : SectionData {

    @Composable
    override fun Composable(updateState: (SectionInput) -> Unit, modifier: Modifier) {
        TermsAndConditionsSectionLayout(
            sectionData = this,
            input = updateState
        )
    }
}

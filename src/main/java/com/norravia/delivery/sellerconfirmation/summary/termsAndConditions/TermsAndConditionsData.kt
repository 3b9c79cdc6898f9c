/*
 * Section data for the terms-and-conditions block, whose Composable draws the fixed legal text
 * layout and uses neither the updateState callback nor the modifier.
 */
package com.norravia.delivery.sellerconfirmation.summary.termsAndConditions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.data.SectionData

class TermsAndConditionsData : SectionData {
    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier,
    ) {
        TermsAndConditionsSectionLayout()
    }
}

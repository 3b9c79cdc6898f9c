/*
 * Section data for the terms-and-conditions block holds no fields. Its Composable ignores both
 * updateState and modifier and draws only the fixed legal-text layout.
 */
package com.norravia.delivery.checkout.summary.termsAndConditions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.data.SectionData

class TermsAndConditionsData : SectionData {

    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit, modifier: Modifier
    ) {
        TermsAndConditionsSectionLayout()
    }


}

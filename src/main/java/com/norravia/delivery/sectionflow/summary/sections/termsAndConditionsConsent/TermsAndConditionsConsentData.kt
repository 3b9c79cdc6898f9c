/*
 * Holds the consent section's state and draws it by passing itself, with the update callback, to
 * the section layout.
 */
package com.norravia.delivery.sectionflow.summary.sections.termsAndConditionsConsent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditionsConsent

/**
 * As a data class, equals and copy cover all four properties, so changing any one flag gives a
 * distinct state.
 */
data class TermsAndConditionsConsentData(
    val consent: Boolean,
    val readOnly: Boolean,
    val error: Boolean,
    val meta: TermsAndConditionsConsent.Metadata,
) : SectionData {

    @Composable
    override fun Composable(
        updateState: (SectionInput) -> Unit,
        modifier: Modifier
    ) {
        TermsAndConditionsConsentSectionLayout(this, updateState)
    }
}

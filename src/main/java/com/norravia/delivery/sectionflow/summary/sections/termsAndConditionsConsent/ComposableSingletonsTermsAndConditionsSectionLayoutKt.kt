/*
 * Stacks three copies of the terms-and-conditions consent section in one column for preview, each
 * with fixed data and an empty callback, so input changes nothing.
 */
package com.norravia.delivery.sectionflow.summary.sections.termsAndConditionsConsent

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditionsConsent

// Shows the section unchecked, with an error, and read-only with consent given.
internal val termsAndConditionsPreviewContent: @Composable () -> Unit = {
    Column {
        // Arguments go to consent, readOnly and error in that order, so this copy is editable,
        // unchecked and error-free.
        TermsAndConditionsConsentSectionLayout(
            TermsAndConditionsConsentData(false, false, false, TermsAndConditionsConsent.Metadata("", ""))
        ) { }
        // Only error differs from the first copy.
        TermsAndConditionsConsentSectionLayout(
            TermsAndConditionsConsentData(false, false, true, TermsAndConditionsConsent.Metadata("", ""))
        ) { }
        // Sets consent, readOnly and error to true.
        TermsAndConditionsConsentSectionLayout(
            TermsAndConditionsConsentData(true, true, true, TermsAndConditionsConsent.Metadata("", ""))
        ) { }
    }
}

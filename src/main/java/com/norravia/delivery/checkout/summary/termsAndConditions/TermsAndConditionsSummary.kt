/*
 * Inputs for the terms-and-conditions section; the single Init case carries no data.
 */
package com.norravia.delivery.checkout.summary.termsAndConditions

import com.norravia.delivery.sectionflow.summary.SummarySectionInput

sealed class TermsAndConditionsSummary : SummarySectionInput {
    object Init : TermsAndConditionsSummary()
}

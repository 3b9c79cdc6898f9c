/*
 * The only section input is the stateless Init object.
 */
package com.norravia.delivery.sellerconfirmation.summary.termsAndConditions

import com.norravia.delivery.sectionflow.summary.SummarySectionInput

sealed class TermsAndConditionsSummary : SummarySectionInput {
    object Init : TermsAndConditionsSummary()
}

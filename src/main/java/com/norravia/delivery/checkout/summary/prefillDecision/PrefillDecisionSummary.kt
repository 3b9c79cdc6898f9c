/*
 * Sealed set of summary-section inputs for the prefill consent decision: an edit carrying consent,
 * an initial load with order id and state, or read-only.
 */
package com.norravia.delivery.checkout.summary.prefillDecision

import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.summary.SummarySectionInput

sealed class PrefillDecisionSummary : SummarySectionInput {

    data class Edit(val consent: Boolean) : PrefillDecisionSummary()
    data class Init(val orderId: String, val consent: Boolean, val state: State) : PrefillDecisionSummary()
    /**
     * Carries no data, so a single shared instance serves every read-only case.
     */
    data object ReadOnly : PrefillDecisionSummary()
}

/*
 * Defines the two inputs the prefill-consent summary section takes: Init carries an order id, a
 * consent flag and a state, while Edit carries only a consent flag.
 */
package com.norravia.delivery.sellerconfirmation.summary.prefillDecision

import com.norravia.delivery.sectionflow.api.base.State
import com.norravia.delivery.sectionflow.summary.SummarySectionInput

sealed class PrefillDecisionSummary : SummarySectionInput {
    data class Init(
        val orderId: String,
        val consent: Boolean,
        val state: State
    ) : PrefillDecisionSummary()

    data class Edit(val consent: Boolean) : PrefillDecisionSummary()
}

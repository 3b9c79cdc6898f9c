/*
 * Stateless (Outcome) -> Unit callback that discards the Outcome it receives.
 */
package com.norravia.delivery.report.ui.form

import com.norravia.delivery.report.domain.model.Outcome

private object NegotiationsPreviewOutcomeCallback10 : (Outcome) -> Unit {
    override fun invoke(it: Outcome) = Unit
}

/*
 * Inputs for the recipient details summary: Init carries the details, and Edit reports the edit
 * tap.
 */
package com.norravia.delivery.checkout.summary.personalDetails

import com.norravia.delivery.sectionflow.summary.SummarySectionInput

sealed class RecipientDetailsSummary : SummarySectionInput {
    data class Init(val recipientDetails: RecipientDetails) : RecipientDetailsSummary()
    object Edit : RecipientDetailsSummary()
}

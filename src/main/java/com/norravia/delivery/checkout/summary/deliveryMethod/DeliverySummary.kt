/*
 * Defines the inputs of the delivery method summary: Edit asks to open the edit section, and Init
 * carries the id, name and optional metadata.
 */
package com.norravia.delivery.checkout.summary.deliveryMethod

import com.norravia.delivery.sectionflow.api.models.response.prefill.DeliveryData
import com.norravia.delivery.sectionflow.summary.SummarySectionInput

sealed class DeliverySummary : SummarySectionInput {
    object Edit : DeliverySummary()
    data class Init(val id: String, val name: String, val metadata: DeliveryData.Metadata?) :
        DeliverySummary()
}

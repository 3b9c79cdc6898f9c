/*
 * Defines the inputs of the pickup-point summary: the section's edit action sends Edit, and Init
 * carries a service point that may be null.
 */
package com.norravia.delivery.checkout.summary.pickup

import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sectionflow.summary.SummarySectionInput

sealed interface PickupPointSummary : SummarySectionInput {
    data object Edit : PickupPointSummary
    data class Init(val data: ServicePoint?) : PickupPointSummary
    data object ReadOnly : PickupPointSummary
}

/*
 * Inputs for the pickup-point summary section: Init carries the service point to show, and Edit
 * asks to edit it.
 */
package com.norravia.delivery.sellerconfirmation.summary.pickup

import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sectionflow.summary.SummarySectionInput

sealed class PickupPointSummary : SummarySectionInput {
    data class Init(val data: ServicePoint) : PickupPointSummary()

    object Edit : PickupPointSummary()
}

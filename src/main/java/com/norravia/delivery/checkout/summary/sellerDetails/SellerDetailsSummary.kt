/*
 * Declares the summary-section inputs for seller details; the single Init case carries a non-null
 * SellerDetails value.
 */
package com.norravia.delivery.checkout.summary.sellerDetails

import com.norravia.delivery.sectionflow.api.models.response.SellerDetails
import com.norravia.delivery.sectionflow.summary.SummarySectionInput

sealed class SellerDetailsSummary : SummarySectionInput {
    data class Init(val sellerDetails: SellerDetails) : SellerDetailsSummary()
}

/*
 * Holds a list of price line items as a section entry, together with the required state and id.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.domain

import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.api.base.State
import com.norravia.delivery.sectionflow.api.models.response.PriceLineItemResponse
import com.norravia.delivery.sellerconfirmation.success.BuyerConfirmation

data class SummaryPrice(
    val data: List<PriceLineItemResponse>,
    val metadata: BuyerConfirmation.Metadata?,
    override val state: State,
    override val id: String,
) : SectionAvailable

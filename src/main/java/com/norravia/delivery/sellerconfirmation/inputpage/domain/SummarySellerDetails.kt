/*
 * Wraps a single seller details value as a section entry with its own state and id.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.domain

import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.api.base.State
import com.norravia.delivery.sectionflow.api.models.response.SellerDetails

data class SummarySellerDetails(
    val data: SellerDetails,
    override val state: State,
    override val id: String,
) : SectionAvailable

/*
 * A section entry with no payload, carrying only the state and id its interface requires.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.domain

import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.api.base.State

data class SummaryTermsAndConditions(
    override val id: String,
    override val state: State
): SectionAvailable

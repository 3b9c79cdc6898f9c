/*
 * A section entry that carries a consent flag along with the state and id every section entry has.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.domain

import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.api.base.State

data class SummaryPrefillDecision(
    val consent: Boolean,
    override val state: State,
    override val id: String
): SectionAvailable

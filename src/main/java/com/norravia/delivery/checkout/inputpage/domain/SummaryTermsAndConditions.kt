/*
 * A checkout section with only the id and state that SectionAvailable requires.
 */
package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.State

data class SummaryTermsAndConditions(
    override val id: String,
    override val state: State
) : SectionAvailable

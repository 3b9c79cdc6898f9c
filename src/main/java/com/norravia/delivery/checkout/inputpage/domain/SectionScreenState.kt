package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.domain.Order

/**
 * Current state of the section screen.
 */
internal data class SectionScreenState(
    val order: Order,
    val sections: List<SectionAvailable>,
)

/*
 * Pairs an order with the ordered sections available for it on screen.
 */
package com.norravia.delivery.sellerconfirmation.domain

import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.domain.Order

data class SectionScreenState(
	val order: Order,
	val sections: List<SectionAvailable>
)

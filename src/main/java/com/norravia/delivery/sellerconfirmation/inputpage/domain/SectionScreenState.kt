/*
 * Pairs an order with the list of section entries that accompany it.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.domain

import com.norravia.delivery.sectionflow.SectionAvailable

data class SectionScreenState(
    val order: Order,
    val sections: List<SectionAvailable>,
)

/*
 * Describes one selectable donation amount; both fields have defaults, so it can be built with no
 * arguments.
 */
package com.norravia.delivery.checkout.inputpage.section.donation

import com.norravia.delivery.sectionflow.PriceResponse

data class DonationOption(
    val price: PriceResponse = PriceResponse(0, ""),
    val value: String = ""
)

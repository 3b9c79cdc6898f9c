package com.syletia.services.booking.adpage.bookingblock.impl.domain.model

/**
 * What the owner does with the chosen dates; action is the path segment the calendar API takes.
 */
enum class BlockAction(val action: String) {
    BLOCK("block"),
    UNBLOCK("unblock"),
}

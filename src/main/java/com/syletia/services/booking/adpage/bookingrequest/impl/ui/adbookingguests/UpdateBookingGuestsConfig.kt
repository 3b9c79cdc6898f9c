package com.syletia.services.booking.adpage.bookingrequest.impl.ui.adbookingguests

/**
 * The guests screen's steps: add or remove a guest, and finish choosing.
 */
data class UpdateBookingGuestsConfig(
    val onAddGuest: () -> Unit,
    val onRemoveGuest: () -> Unit,
    val onFinish: () -> Unit,
)

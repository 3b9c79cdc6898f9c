package com.syletia.services.booking.adpage.bookingrequest.impl.ui.actions

import androidx.core.util.Pair
import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.syletia.services.booking.adpage.bookingrequest.impl.ui.adbookingguests.UpdateBookingGuestsConfig

/**
 * What the booking calendar screen asks of its owner: show or hide the calendar, open the booking
 * help, send the request, keep the picked range (start, end millis) and the seeker's note, and
 * the guests screen's steps.
 */
data class ServicesBookingActions(
    val onOpenCalendar: (Boolean) -> Unit,
    val onClickBookingDateInfo: () -> Unit,
    val onBookingRequested: (ServicesBookingConfig) -> Unit,
    val onDateRangeSelected: (Pair<Long, Long>) -> Unit,
    val onUpdateSeekerNote: (String) -> Unit,
    val onGuestsScreenVisibilityChanged: (Boolean) -> Unit,
    val guestsConfig: UpdateBookingGuestsConfig,
)

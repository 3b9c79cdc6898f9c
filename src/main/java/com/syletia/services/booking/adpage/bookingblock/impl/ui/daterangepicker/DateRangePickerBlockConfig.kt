package com.syletia.services.booking.adpage.bookingblock.impl.ui.daterangepicker

import androidx.core.util.Pair
import com.syletia.services.booking.adpage.bookingblock.impl.domain.model.BlockAction
import com.syletia.services.booking.adpage.common.impl.ui.daterangepicker.DateRangePickerCalendarState

/**
 * The owner's block calendar: what it holds, where the picked range (start, end millis) goes, what
 * the button does with it (block or unblock), the call that sends it, and the callback that tells
 * which of the two the picked range asks for.
 */
data class DateRangePickerBlockConfig(
    val dateRangePickerCalendarState: DateRangePickerCalendarState,
    val dateUpdated: (Pair<Long?, Long?>) -> Unit,
    val blockAction: BlockAction,
    val requestBookingBlock: () -> Unit,
    val setUpdateButtonState: (BlockAction) -> Unit,
)
